/*
 * Shows a product's details inside a details screen: an image carousel, category, usage scope,
 * yield, origin, description and a combined specification block. initData sets up the carousel
 * with an empty image list, and the host later calls showData with a NewProductBeen. showData
 * splits the semicolon-separated picture URLs into carousel images, parses the comma-separated
 * specification entries as JSON maps, and merges them with mapCombine. Each merged key becomes one
 * text line listing all of its values. Views are injected by ButterKnife, so showData needs the
 * bindings in place before it is called.
 */
package com.norbevan.zhixin.module.home.details.fragment;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norbevan.baselib.base.BaseFragment;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.bean.NewProductBeen;
import com.norbevan.zhixin.helper.BannerImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CommodityDetailsFragment extends BaseFragment {

    @BindView(R.id.banner_img)
    Banner banner_img;

    @BindView(R.id.details_type_tv)
    TextView details_type_tv;

    @BindView(R.id.details_range_tv)
    TextView details_range_tv;

    @BindView(R.id.details_yield_tv)
    TextView details_yield_tv;

    @BindView(R.id.details_origin_tv)
    TextView details_origin_tv;

    @BindView(R.id.details_explain_tv)
    TextView details_explain_tv;

    @BindView(R.id.specification_tv)
    TextView specification_tv;

    public static CommodityDetailsFragment newInstance(){
        return new CommodityDetailsFragment();
    }

    @Override
    protected void initData() {
        super.initData();
        // The carousel is started here with no images, so showData only has to call update with
        // the real list later.
        initBannerView();
    }

    /**
     * 初始化Banner轮播图
     */
    private void initBannerView() {
        banner_img.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        banner_img.setIndicatorGravity(BannerConfig.CENTER);
        banner_img.setImageLoader(new BannerImageLoader());
        banner_img.setImages(new ArrayList<>());
        banner_img.setDelayTime(5000);
        banner_img.start();
    }

    /**
     * 显示数据
     *
     * @param newProductBeen
     */
    public void showData(NewProductBeen newProductBeen) {
        String pictureUrls = newProductBeen.getPictureUrl();
        // Empty pieces are filtered out below; for "a.jpg;;b.jpg;" split yields ["a.jpg", "",
        // "b.jpg"] because it drops trailing empties, and the filter keeps two URLs.
        String[] pictureList = pictureUrls.split(";");
        List<String> bannerList = new ArrayList<>();
        if (pictureList != null && pictureList.length > 0) {
            for (int i = 0; i < pictureList.length; i++) {
                if (pictureList[i].length() > 0) {
                    bannerList.add(pictureList[i]);
                }
            }
            banner_img.update(bannerList);
            banner_img.setVisibility(View.VISIBLE);
        } else {
            banner_img.update(bannerList);
            banner_img.setVisibility(View.GONE);
        }

        // Concatenating with a string turns a null getter result into the text "null" instead of
        // throwing.
        details_type_tv.setText("商品类别：" + newProductBeen.getReleaseTypeId());
        details_range_tv.setText("" + newProductBeen.getScopeUse());

        String specification = newProductBeen.getSpecification();
        // Each comma-separated piece must be a complete JSON object on its own, such as
        // {"color":"red"}; Gson parses it into a HashMap, and JSON numbers become Double values (5
        // becomes 5.0).
        String[] spArray = specification.split(",");
        if (spArray != null && spArray.length > 0) {

            List<Map> sizeMapList = new ArrayList<>();
            for (int i = 0; i < spArray.length; i++) {
                String str = spArray[i];
                Map<String, Object> sizeMap = new Gson().fromJson(str, new TypeToken<HashMap<String, Object>>() {
                }.getType());

                // A null parse result, as for an empty piece, is skipped so mapCombine never sees
                // a null map.
                if (sizeMap != null) {
                    sizeMapList.add(sizeMap);
                }
            }
            Log.d("tag", "----------size------------->" + sizeMapList.size());

            // Pieces that share a key collapse into one entry whose value is a List; for example
            // two pieces with "color" give color=[red, blue].
            Map mapTemp = mapCombine(sizeMapList);
            Log.d("tag", "----------mapSize------------->" + mapTemp.size());

            // HashMap key order is not input order, so the lines in specification_tv can appear in
            // any key order.
            Set keySet = mapTemp.keySet();
            if (keySet != null) {
                Iterator iterator = keySet.iterator();
                StringBuffer sizeValue = new StringBuffer();
                while (iterator.hasNext()) {
                    Object getKey = iterator.next();
                    Object getValue = mapTemp.get(getKey);
                    Log.d("tag", "----------getKey------------->" + getKey);
                    Log.d("tag", "----------getValue------------->" + getValue);

                    // A List prints as "[red, blue]"; removing the first and last characters
                    // leaves "red, blue".
                    String valueStr = (getValue.toString()).substring(1, getValue.toString().length() - 1);
                    // The key and its values are joined by a colon and a full-width space, and
                    // each key gets its own line.
                    sizeValue.append(getKey + ":　" + valueStr + "\n");
                }
                specification_tv.setText(sizeValue.toString());
            }
        }

        details_yield_tv.setText("年产量：" + newProductBeen.getYield());
        details_origin_tv.setText("产地：" + newProductBeen.getPlaceOrigin());

        String describes = newProductBeen.getDescribes();
        // A null description becomes the string "null" here, so both a real null and the literal
        // text "null" leave the view's existing text unchanged.
        if (!"null".equals("" + describes)) {
            details_explain_tv.setText("" + newProductBeen.getDescribes());
        }

    }

    /**
     * 合并相同key的Value
     *
     * @param sizeMapList
     * @return
     */
    public Map mapCombine(List<Map> sizeMapList) {
        // Returns a map from each key to a List of its values, in list order; for [{a:1}, {a:2,
        // b:3}] the result is {a=[1.0, 2.0], b=[3.0]}.
        Map hashMap = new HashMap();

        for (Map map : sizeMapList) {
            Set mapKey = map.keySet();
            for (Object key : mapKey) {
                // The first time a key appears, a new list is created; later maps append to that
                // same list, so duplicate values are kept rather than merged.
                if (!hashMap.containsKey(key)) {
                    List valueList = new ArrayList<>();
                    valueList.add(map.get(key));
                    hashMap.put(key, valueList);
                } else {
                    ((List) hashMap.get(key)).add(map.get(key));
                }

            }
        }

        return hashMap;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.layout_commodity_details_fragment;
    }

}
