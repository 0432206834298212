/*
 * Shows the chosen images in a grid with one add tile at the end, and tracks which images have
 * been uploaded. imgData holds the selected paths and loadImgData the upload results. mData
 * mirrors imgData plus an empty string that stands for the add tile.
 */
package com.dalmenex.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmenex.R;
import com.dalmenex.utils.ImageLoadUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectImgAda extends BaseQuickAdapter<String, BaseViewHolder> {

    private List<String> imgData = new ArrayList<>();
    private List<String> loadImgData = new ArrayList<>();

    public SelectImgAda(@Nullable List<String> data) {
        super(R.layout.img_delete_item, data);
        // Every rebuild of mData appends this empty string again, so the add tile stays last.
        mData.add("");
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // For example, 3 selected images with 2 uploaded give 4 rows. Rows 0 and 1 show delete,
        // row 2 hides delete until its upload is recorded, and row 3 is the add tile.
        if (helper.getLayoutPosition() == mData.size() - 1) {
            helper.setGone(R.id.delete, false);
            helper.setGone(R.id.add, true);
        } else {
            if (helper.getLayoutPosition() < loadImgData.size()) {
                helper.setGone(R.id.delete, true);
            } else {
                helper.setGone(R.id.delete, false);
            }
            helper.setGone(R.id.add, false);
            ImageLoadUtil.GlideLoad(mContext, item, helper.getView(R.id.img));
        }
        helper.addOnClickListener(R.id.delete);
    }

    /**
     * 添加要上传的图片数据
     */
    public void addImgData(List<String> data) {
        // Selections add up across calls, and mData is rebuilt from the full list each time.
        imgData.addAll(data);
        mData.clear();
        mData.addAll(imgData);
        mData.add("");
        notifyDataSetChanged();
    }

    /**
     * 已上传图片
     */
    public void addLoadImg(List<String> data) {
        loadImgData.addAll(data);
        notifyDataSetChanged();
    }

    public void addLoadImg(String data) {
        loadImgData.add(data);
        notifyDataSetChanged();
    }

    public void removeImg(int position) {
        imgData.remove(position);
        loadImgData.remove(position);
        remove(position);
    }

    public List<String> getLoadImgData() {
        return loadImgData;
    }

    public String getLoadImgDataString() {
        // Turns the list's text form into a comma list, so [a, b] becomes a,b. Spaces inside
        // entries are removed too.
        return loadImgData.toString().replace("[", "").replace("]", "").replace(" ", "");
    }


    /**
     * Compares counts only. It is true when the number of recorded uploads equals the number of
     * selected images, which includes the case where nothing is selected.
     */
    public boolean isAllUpLoad(){
        return loadImgData.size() == imgData.size();
    }

}
