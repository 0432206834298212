/*
 * This test goes from the mine tab's first order to MyCzOrderDetailAct. It picks two images
 * through a faked picker result, checks that submit waits for uploads, deletes one image, and
 * submits. It then checks the stub's order record, and the home count drops from 1 to 0.
 */
package com.dalmenex.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalmenex.R;
import com.dalmenex.ServerTest;
import com.dalmenex.adapter.SelectImgAda;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class MyCzOrderDetailActTest extends ServerTest {

    private static void pick(Activity detail, RecyclerView imgRv) throws Exception {
        idle();
        // The last cell is the one that starts the picker.
        imgRv.findViewHolderForAdapterPosition(imgRv.getAdapter().getItemCount() - 1).itemView.performClick();
        Intent picker = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        File image = File.createTempFile("pick", ".jpg");
        // A 3-byte file is enough: the screen only copies and uploads it.
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        // Hands the file back as a file URI, as if the picker had returned it.
        shadowOf(detail).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
    }

    @Test
    public void submitsAnOrderWithItsUploadedImages() throws Exception {
        MainAct main = (MainAct) mineTab();
        View home = main.getSupportFragmentManager().getFragments().get(0).getView();
        waitForText(home, R.id.orderCountTv, "待处理订单: 1");
        // Waiting for the first order's row ensures the next click reaches a real row.
        waitForText(main.getSupportFragmentManager().getFragments().get(1).getView(), R.id.orderNoTv, "P20261216002");
        // The first submit view in main belongs to that order's row, which opens the detail
        // screen.
        click(main, R.id.submit);
        Activity detail = opened(main, MyCzOrderDetailAct.class).get();
        RecyclerView imgRv = detail.findViewById(R.id.imgRv);
        SelectImgAda images = (SelectImgAda) imgRv.getAdapter();

        pick(detail, imgRv);
        waitFor(images::isAllUpLoad);
        pick(detail, imgRv);
        // Clicked directly, without idling, while the second upload is still running.
        detail.findViewById(R.id.submit).performClick();
        assertEquals("图片还在上传", ShadowToast.getTextOfLatestToast());
        waitFor(images::isAllUpLoad);
        String second = images.getLoadImgData().get(1);
        // The stub serves uploaded files under /files/ on its own port.
        assertTrue(second.startsWith("http://127.0.0.1:" + stub.getPort() + "/files/"));
        // Uploaded URLs are joined with commas, in pick order.
        assertEquals(images.getLoadImgData().get(0) + "," + second, images.getLoadImgDataString());
        idle();
        // Position 2 is the add cell after the two images, and it has no delete control.
        assertEquals(View.GONE, imgRv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.delete).getVisibility());
        imgRv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete).performClick();
        // Deleting image 0 also drops its URL, leaving only the second.
        assertEquals(Collections.singletonList(second), images.getLoadImgData());

        click(detail, R.id.submit);
        waitFor(detail::isFinishing);
        // The order's state becomes 1 and its imgurl holds only the remaining URL.
        assertEquals(1, stub.db.getJSONArray("orders").getJSONObject(0).getIntValue("state"));
        assertEquals(second, stub.db.getJSONArray("orders").getJSONObject(0).getString("imgurl"));
        assertEquals(0, MainAct.dfOrderCount);
        // The home count drops from 1 to 0 once the order is handled.
        waitForText(home, R.id.orderCountTv, "待处理订单: 0");
    }
}
