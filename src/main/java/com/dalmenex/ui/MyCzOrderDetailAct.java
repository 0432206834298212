/*
 * The image grid uses three columns, and tapping its last cell opens the system image picker. A
 * picked image is copied into the cache directory, listed in SelectImgAda, and then uploaded by
 * the presenter. upSuccess records each returned URL. Submit is refused until isAllUpLoad holds,
 * and it then sends the intent's id and orderno with the joined URLs. The screen closes when the
 * presenter reports success.
 */
package com.dalmenex.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalmenex.R;
import com.dalmenex.adapter.SelectImgAda;
import com.dalmenex.base.BaseMvpAct;
import com.dalmenex.base.UpFileView;
import com.dalmenex.base.view.MyCzOrderDetailView;
import com.dalmenex.presenter.MyCzOrderDetailPresenter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/** A pending order's proof images, each uploaded once picked, and its submit. */
public class MyCzOrderDetailAct extends BaseMvpAct<MyCzOrderDetailPresenter> implements MyCzOrderDetailView, UpFileView {
    /**
     * Request code that matches picker results in onActivityResult.
     */
    private static final int PICK_IMAGE = 1;
    @BindView(R.id.orderNoTv)
    TextView orderNoTv;
    @BindView(R.id.imgRv)
    RecyclerView imgRv;
    private final SelectImgAda imgAda = new SelectImgAda(null);

    @Override
    protected MyCzOrderDetailPresenter createPresenter() {
        return new MyCzOrderDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_order_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        orderNoTv.setText(getIntent().getStringExtra("orderno"));
        imgRv.setLayoutManager(new GridLayoutManager(this, 3));
        imgRv.setAdapter(imgAda);
        imgAda.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the last cell starts the picker; taps on image cells do nothing here.
                if (position == imgAda.getItemCount() - 1) {
                    startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE);
                }
            }
        });
        imgAda.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Removal is by adapter position, so it is left to SelectImgAda to keep its
                // uploaded URL list aligned with the cells.
                imgAda.removeImg(position);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, a cancelled pick or a result without data are ignored.
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null) {
            return;
        }
        // The millisecond timestamp gives each pick its own file name in the cache directory.
        File file = new File(getCacheDir(), "img_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(data.getData());
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read returns 0 or -1. Both streams close at the end of
            // the try, including on failure.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            // On a read or write failure nothing is listed or uploaded.
            showToast("图片读取失败");
            return;
        }
        List<String> paths = Collections.singletonList(file.getPath());
        // The image is listed before the upload starts, so isAllUpLoad stays false and submit
        // refuses until upSuccess adds the URL.
        imgAda.addImgData(paths);
        mPresenter.upLoadImg(paths, this, this);
    }

    @Override
    public void upSuccess(String url) {
        imgAda.addLoadImg(url);
    }

    @OnClick(R.id.submit)
    void submit() {
        if (!imgAda.isAllUpLoad()) {
            showToast("图片还在上传");
            return;
        }
        loading();
        // A missing "id" extra is sent as 0. The fixed "1" is passed along with the order number
        // and the joined uploaded URLs.
        mPresenter.submitCzOrder(getIntent().getIntExtra("id", 0), getIntent().getStringExtra("orderno"), "1", imgAda.getLoadImgDataString());
    }

    @Override
    public void submitCzOrderSuccess() {
        // The loading shown in submit is closed only here, on success.
        closeLoading();
        showToast("提交成功");
        finish();
    }
}
