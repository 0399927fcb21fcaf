package com.dorritra.hujumall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import camera.CameraStandIn;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

/**
 * Scanner opened from the home screen. It takes a picture from the camera, decodes the QR code or
 * barcode in it and opens the screen for that code.
 */
public class CaptureActivity extends BaseActivity {

    @BindView(R.id.center_textview)
    TextView mCenterTextview;
    @BindView(R.id.capture_preview)
    ImageView mCapturePreview;

    public static void startCaptureActivity(Context context) {
        context.startActivity(new Intent(context, CaptureActivity.class));
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_capture;
    }

    @Override
    protected void initOperation() {
        mCenterTextview.setText("扫一扫");
        scan();
    }

    @OnClick({R.id.left_imageview, R.id.btn_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_imageview:
                finish();
                break;
            case R.id.btn_scan:
                scan();
                break;
        }
    }

    /**
     * Takes a picture and decodes it. A code that is read closes the scanner and opens its screen;
     * otherwise the scanner stays open so the user can try again.
     */
    private void scan() {
        Bitmap picture = CameraStandIn.takePicture();
        if (picture == null) {
            showMsg("无法获取相机画面");
            return;
        }
        mCapturePreview.setImageBitmap(picture);
        Result result = decode(picture);
        if (result == null) {
            showMsg("未识别到二维码或条形码");
            return;
        }
        route(this, result.getBarcodeFormat(), result.getText());
        finish();
    }

    /**
     * @return the code in the picture, or null when there is none
     */
    static Result decode(Bitmap picture) {
        int width = picture.getWidth();
        int height = picture.getHeight();
        int[] pixels = new int[width * height];
        picture.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            return new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
        } catch (NotFoundException e) {
            return null;
        }
    }

    /**
     * Nothing in the app states what the two kinds of code look like, so the rule is kept to the
     * symbol: the PC site's login shows a QR code, whose text is the login token; any other symbol
     * (EAN, UPC, Code 128 ...) is a product barcode, looked up as sku_barcode.
     */
    static void route(Context context, BarcodeFormat format, String text) {
        if (format == BarcodeFormat.QR_CODE) {
            PcComfirmLoginActivity.start(context, text);
        } else {
            CaptureProductActivity.startAct(context, text);
        }
    }
}
