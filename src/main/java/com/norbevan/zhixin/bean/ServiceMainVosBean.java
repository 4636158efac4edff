package com.norbevan.zhixin.bean;

import android.support.annotation.NonNull;

import com.norbevan.baselib.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * One item of a maintenance plan. Items sort by their number, which the details screen relies on
 * to match each item to its row.
 */
public class ServiceMainVosBean implements Comparable<ServiceMainVosBean> {

    private String id;
    /**
     * The item's number in the plan, shown as "N、".
     */
    private int numbers;
    private String content;
    /**
     * 0 = not done yet, 1 = done. The screen sets 1 locally once the update succeeds.
     */
    private int state;
    /**
     * Photos of the finished item, joined with ';', as sent by updateServiceMain.
     */
    private String picture;

    public String getId() {
        return id;
    }

    public int getNumbers() {
        return numbers;
    }

    public String getContent() {
        return content;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Splits picture on ';' and drops empty pieces. Returns null, not an empty list, when picture
     * is empty, so callers must check for null.
     */
    public List<String> getPictrueUrlList() {
        if (StringUtil.isEmpty(picture)) return null;

        // This works like ServiceDetailsBeen's getPicUrlArr. For example, "p1;;p2" gives [p1, p2].
        String[] ss = picture.split(";");
        List<String> list = new ArrayList<>();
        for (int i = 0; i < ss.length; i++) {
            if (ss[i].length() > 0) {
                list.add(ss[i]);
            }
        }
        return list;
    }

    /**
     * Orders items by ascending number.
     */
    @Override
    public int compareTo(@NonNull ServiceMainVosBean other) {
        // This uses comparisons, not numbers - other.numbers, because subtraction can overflow:
        // Integer.MIN_VALUE - 1 wraps to Integer.MAX_VALUE and would sort wrongly. Equal numbers
        // give 0, so a stable sort such as Collections.sort keeps the reply order of those items.
        return numbers < other.numbers ? -1 : (numbers == other.numbers ? 0 : 1);
    }
}
