/*
 * Builds wheel-picker dialogs on top of CommonDialog. Each public method prepares its Pickers
 * lists and a starting index, and the dialog's convert listener fills the PickerScrollViews once
 * its view is built. The chosen items live in one- or two-element arrays that the wheel listeners
 * update, and the confirm button reads them. The two-column methods share showTwoWheels and pass a
 * TwoWheelCallback that formats the text and decides whether the dialog closes. Year lists always
 * start at START_YEAR, so a year's index is its distance from 1960.
 */
package com.norbevan.zhixin.widget;

import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import com.norbevan.baselib.util.ToastUtil;
import com.norbevan.baselib.widget.dialog.BaseDialog;
import com.norbevan.baselib.widget.dialog.ViewConvertListener;
import com.norbevan.baselib.widget.dialog.ViewHolder;
import com.norbevan.zhixin.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 底部滚轮选择
 * Each method shows a bottom dialog with one or two PickerScrollViews and, on 确定, writes the
 * choice into the given TextView; 取消 leaves it unchanged. The written texts contain no ","
 * or ";", which the resume screens use to join their fields.
 */
public class SelectWheel {

    /** First year offered by the year wheels. */
    private static final int START_YEAR = 1960;
    /** Years after the current one offered by the year-range wheel (e.g. expected graduation). */
    private static final int FUTURE_YEARS = 6;

    /**
     * 单列选择：shows list, starting on the item whose text is defaultValue (else the first), and
     * writes the chosen item's text into textView.
     */
    public void SelectWheelOne(FragmentManager manager, final String defaultValue, final List<Pickers> list,
                               final TextView textView, final String title) {
        CommonDialog.newInstance()
                .setLayoutId(R.layout.layout_select_wheel_one)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseDialog dialog) {
                        PickerScrollView picker = holder.getView(R.id.mPickerScrollView);
                        picker.setData(list);
                        // indexOf gives -1 when no item's text matches defaultValue, or when
                        // defaultValue is null, and max turns that into the first item. The value
                        // sits in an array because the inner listener must be able to change it.
                        final int[] selected = {Math.max(0, indexOf(list, defaultValue))};
                        picker.setSelected(selected[0]);
                        picker.setOnSelectListener(new PickerScrollView.onSelectListener() {
                            @Override
                            public void onSelect(Pickers pickers) {
                                // The wheel copies the list in setData but keeps the same Pickers
                                // objects, and Pickers has no equals, so this identity lookup
                                // finds the item's index in list.
                                selected[0] = list.indexOf(pickers);
                            }
                        });
                        holder.setText(R.id.wheel_title, title);
                        holder.setOnClickListener(R.id.wheel_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.wheel_confirm, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // An empty list leaves nothing to read at selected[0], so the text
                                // stays as it was.
                                if (!list.isEmpty()) {
                                    textView.setText(list.get(selected[0]).getShowConetnt());
                                }
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setShowBottom(true)
                .show(manager);
    }

    /**
     * 年月选择：writes "yyyy-MM", e.g. "2018-06"; starts on the current month.
     */
    public void SelectYearAndMonth(final TextView textView, FragmentManager manager, final String title) {
        Calendar now = Calendar.getInstance();
        final List<Pickers> years = years(now.get(Calendar.YEAR));
        final List<Pickers> months = new ArrayList<>();
        for (int m = 1; m <= 12; m++) {
            // The id is zero-padded to two digits, so the written text is, for example, "2018-06"
            // rather than "2018-6".
            months.add(new Pickers(m + "月", (m < 10 ? "0" : "") + m));
        }
        // Calendar.MONTH counts from 0, so it is already the index into months: June gives 5,
        // which is "6月" with id "06". years.size() - 1 is the current year, the last one listed.
        showTwoWheels(manager, title, "", years, years.size() - 1, months, now.get(Calendar.MONTH),
                new TwoWheelCallback() {
                    @Override
                    public boolean onConfirm(Pickers left, Pickers right) {
                        textView.setText(left.getShowId() + "-" + right.getShowId());
                        return true;
                    }
                });
    }

    /**
     * 年份区间选择：writes "yyyy-yyyy", e.g. "2014-2018"; starts on four years ago to this year.
     * A start year after the end year is refused with a toast and the dialog stays open.
     */
    public void SelectYearAndYear(final TextView textView, FragmentManager manager, final String title) {
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        final List<Pickers> years = years(thisYear + FUTURE_YEARS);
        // end is the current year's index. In 2018 it is 58, so the wheels start on years.get(54)
        // = 2014 and years.get(58) = 2018, while the list runs on to 2024.
        int end = thisYear - START_YEAR;
        // The same list feeds both wheels, which is safe because each wheel copies it in setData.
        showTwoWheels(manager, title, "至", years, end - 4, years, end, new TwoWheelCallback() {
            @Override
            public boolean onConfirm(Pickers left, Pickers right) {
                // The years are compared as numbers parsed from the ids. Equal years pass, giving
                // for example "2018-2018".
                if (Integer.parseInt(left.getShowId()) > Integer.parseInt(right.getShowId())) {
                    ToastUtil.showToast("开始年份不能晚于结束年份");
                    return false;
                }
                textView.setText(left.getShowId() + "-" + right.getShowId());
                return true;
            }
        });
    }

    private static List<Pickers> years(int lastYear) {
        List<Pickers> years = new ArrayList<>();
        // The range includes lastYear, and a lastYear before 1960 gives an empty list.
        for (int y = START_YEAR; y <= lastYear; y++) {
            years.add(new Pickers(y + "年", String.valueOf(y)));
        }
        return years;
    }

    private static int indexOf(List<Pickers> list, String showContent) {
        for (int i = 0; i < list.size(); i++) {
            // When texts repeat, the first item with this exact text wins.
            if (list.get(i).getShowConetnt().equals(showContent)) {
                return i;
            }
        }
        return -1;
    }

    private void showTwoWheels(FragmentManager manager, final String title, final String middle,
                               final List<Pickers> leftList, final int leftSelected,
                               final List<Pickers> rightList, final int rightSelected,
                               final TwoWheelCallback callback) {
        CommonDialog.newInstance()
                .setLayoutId(R.layout.widget_select_wheel_two)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseDialog dialog) {
                        // Seeded with the starting items, so confirming without touching a wheel
                        // still returns them. Both indices must be valid for their lists, or get
                        // throws. The wheel listeners fire only after a drag has settled.
                        final Pickers[] chosen = {leftList.get(leftSelected), rightList.get(rightSelected)};
                        PickerScrollView left = holder.getView(R.id.wheel_left);
                        left.setData(leftList);
                        left.setSelected(leftSelected);
                        left.setOnSelectListener(new PickerScrollView.onSelectListener() {
                            @Override
                            public void onSelect(Pickers pickers) {
                                chosen[0] = pickers;
                            }
                        });
                        PickerScrollView right = holder.getView(R.id.wheel_right);
                        right.setData(rightList);
                        right.setSelected(rightSelected);
                        right.setOnSelectListener(new PickerScrollView.onSelectListener() {
                            @Override
                            public void onSelect(Pickers pickers) {
                                chosen[1] = pickers;
                            }
                        });
                        holder.setText(R.id.wheel_middle, middle);
                        holder.setText(R.id.wheel_title, title);
                        holder.setOnClickListener(R.id.wheel_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.wheel_confirm, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A false result keeps the dialog open with its wheels as they
                                // are, which is how SelectYearAndYear refuses a reversed range.
                                if (callback.onConfirm(chosen[0], chosen[1])) {
                                    dialog.dismiss();
                                }
                            }
                        });
                    }
                })
                .setShowBottom(true)
                .show(manager);
    }

    private interface TwoWheelCallback {
        /** Returns whether the dialog may close. */
        boolean onConfirm(Pickers left, Pickers right);
    }
}
