package com.dorritra.hujumall.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import backend.BackendStandIn;
import backend.Phone;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.ui.activity.AppendEvaluationActivity;
import com.dorritra.hujumall.ui.activity.EvaluateActivity;
import com.dorritra.hujumall.ui.activity.EvaluationShowPicActivity;
import com.dorritra.hujumall.ui.activity.InstructionsActivity;
import com.dorritra.hujumall.ui.activity.MainActivity;
import com.dorritra.hujumall.ui.activity.MyEvaluationActivity;
import com.dorritra.hujumall.ui.activity.PhotoPreviewActivity;
import com.dorritra.hujumall.ui.activity.PingjiaActivity;
import com.dorritra.hujumall.ui.activity.ViewEvaluationActivity;
import com.dorritra.hujumall.ui.fragment.EvaluationFragment;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.app.album.AlbumActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EvaluationsTest {

    /**
     * The expected addComment param, with one %s for the comma-joined picture addresses. The test
     * sets satisfaction 4, store 5 and delivery 3 stars, and the expected text carries them as
     * ment_rate_num 4, grade_mer_num 10 and grade_courier_num 6.
     */
    private static final String SENT = "{\"ment_imgs\":\"%s\",\"ment_content\":\"桌面平整，安装方便。\",\"ment_rate_num\":\"4\","
            + "\"ment_sku_id\":\"K101\",\"ment_ords_id\":\"S101\",\"ment_ordm_id\":\"M100\",\"ment_add_to\":\"0\","
            + "\"grade_mer_num\":\"10\",\"grade_courier_num\":\"6\"}";

    @Test
    public void evaluatingABoughtItemSendsItsStarsTextAndPictures() throws IOException {
        // Type 1 is the tab whose first row offers evaluating a bought item.
        Activity evaluate = tap(myEvaluations(), 1, "评价");
        assertEquals(EvaluateActivity.class, evaluate.getClass());
        assertTrue(Phone.texts(evaluate).contains("北欧实木餐桌"));
        stars(evaluate, R.id.satisfaction_star, 4);
        stars(evaluate, R.id.store_star, 5);
        stars(evaluate, R.id.distribution_star, 3);
        ((EditText) evaluate.findViewById(R.id.et_evaluate)).setText("桌面平整，安装方便。");
        // Both files go through pick, so both are uploaded before the submit's request is built.
        pick(evaluate, picture("table-1.png"), picture("table-2.png"));
        click(evaluate.getWindow().getDecorView(), "提交");
        // Waits, up to the given limit, for the screen to finish after its uploads and its submit.
        Phone.idleUntil(evaluate::isFinishing, 10_000);

        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
        String param = Phone.backend().last("c/comment/addComment").fields.get("param");
        // The pictures' addresses come in the order their uploads finish.
        String one = "http://img.mall.example/table-1.png";
        String two = "http://img.mall.example/table-2.png";
        // The whole param is a JSON array holding the one comment, so both upload orders must be
        // accepted.
        assertTrue(param, param.equals("[" + String.format(SENT, one + "," + two) + "]")
                || param.equals("[" + String.format(SENT, two + "," + one) + "]"));
        assertTrue(Files.isRegularFile(Phone.backend().uploads().resolve("table-1.png")));
        assertTrue(Files.isRegularFile(Phone.backend().uploads().resolve("table-2.png")));
    }

    @Test
    public void addingPicturesAndAFollowUpToEvaluations() throws IOException {
        MyEvaluationActivity mine = myEvaluations();
        // Type 2 is the tab whose rows offer adding pictures to an existing evaluation.
        Activity showPic = tap(mine, 2, "晒图");
        assertEquals(EvaluationShowPicActivity.class, showPic.getClass());
        assertTrue(Phone.texts(showPic).contains("坐着很舒服，颜色和图片一样。"));
        pick(showPic, picture("sofa.png"));
        click(showPic.getWindow().getDecorView(), "提交晒图");
        Phone.idleUntil(showPic::isFinishing, 10_000);
        // The picture request names only the evaluation (C102) and the new addresses.
        assertEquals("{\"ment_id\":\"C102\",\"ment_imgs\":\"http://img.mall.example/sofa.png\"}",
                Phone.backend().last("c/comment/addCommentImgs").fields.get("param"));
        assertTrue(Files.isRegularFile(Phone.backend().uploads().resolve("sofa.png")));

        Activity append = tap(mine, 3, "追加评价");
        assertEquals(AppendEvaluationActivity.class, append.getClass());
        assertTrue(Phone.texts(append).contains("做工扎实，抽屉顺滑。"));
        ((EditText) append.findViewById(R.id.add_evaluation)).setText("用了一个月，依然很好。");
        click(append.getWindow().getDecorView(), "提交追评");
        Phone.idleUntil(append::isFinishing, 10_000);
        // A follow-up carries revt_type 1 and the evaluation it belongs to (C103), which is the
        // tab-3 row.
        assertEquals("{\"revt_ment_id\":\"C103\",\"revt_content\":\"用了一个月，依然很好。\",\"revt_type\":\"1\"}",
                Phone.backend().last("c/comment/addCommentRevert").fields.get("param"));
        // A successful follow-up leads on to the screen that shows the evaluation.
        assertEquals(ViewEvaluationActivity.class.getName(), shadowOf(append).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void evaluationsWithoutTheirRequiredPartsAreRefused() {
        MyEvaluationActivity mine = myEvaluations();
        // Records the request count so that only requests made by the refused submits below are
        // checked.
        int mark = Phone.backend().requests().size();
        Activity evaluate = tap(mine, 1, "评价");
        View root = evaluate.getWindow().getDecorView();
        stars(evaluate, R.id.satisfaction_star, 0.5f); // half a star counts as none
        click(root, "提交");
        // The checks run in order: satisfaction, then store, then delivery, so each click reports
        // only the first part still missing.
        assertEquals("请对商品满意度进行评分!", ShadowToast.getTextOfLatestToast());
        stars(evaluate, R.id.satisfaction_star, 1);
        click(root, "提交");
        assertEquals("请对店铺服务进行评分!", ShadowToast.getTextOfLatestToast());
        stars(evaluate, R.id.store_star, 1);
        click(root, "提交");
        assertEquals("请对配送服务进行评分!", ShadowToast.getTextOfLatestToast());

        Activity showPic = tap(mine, 2, "晒图");
        click(showPic.getWindow().getDecorView(), "提交晒图");
        assertEquals("请选择需要晒图的照片！", ShadowToast.getTextOfLatestToast());

        Activity append = tap(mine, 3, "追加评价");
        ((EditText) append.findViewById(R.id.add_evaluation)).setText("   ");
        click(append.getWindow().getDecorView(), "提交追评");
        assertEquals("请填写追加评论！", ShadowToast.getTextOfLatestToast());
        // No add request and no path under b/ may have gone out since the mark, so every refusal
        // happened before the network.
        for (BackendStandIn.Request request : Phone.backend().requests().subList(mark, Phone.backend().requests().size())) {
            assertFalse(request.toString(), request.path.startsWith("c/comment/add") || request.path.startsWith("b/"));
        }
    }

    @Test
    public void myEvaluationsInThreeTabsAndAnEvaluationsPicturesFullScreen() {
        MyEvaluationActivity mine = myEvaluations();
        // rows returns name and tip pairs in row order, so each list here is the single row of
        // that tab.
        assertEquals(List.of("北欧实木餐桌", "评价+晒图最多可获35积分"), rows(mine, 1));
        assertEquals(List.of("布艺三人沙发", "晒图最多可获20积分"), rows(mine, 2));
        assertEquals(List.of("橡木床头柜", "已获35积分"), rows(mine, 3));

        Activity view = tap(mine, 3, "查看评价");
        assertEquals(ViewEvaluationActivity.class, view.getClass());
        List<String> texts = Phone.texts(view);
        assertTrue(texts.toString(), texts.containsAll(List.of("查看评价", "2024-04-18 16:05", "做工扎实，抽屉顺滑。",
                "追加评价", "已评价晒图,你也可以追加1次评价")));
        assertEquals(5f, ((SimpleRatingBar) view.findViewById(R.id.satisfaction_star)).getRating(), 0);
        assertEquals(5f, ((SimpleRatingBar) view.findViewById(R.id.store_star)).getRating(), 0);
        assertEquals(4f, ((SimpleRatingBar) view.findViewById(R.id.distribution_star)).getRating(), 0);
        // The evaluation's two pictures fill this list.
        RecyclerView pictures = view.findViewById(R.id.recyclerview);
        assertEquals(2, pictures.getAdapter().getItemCount());

        // Taps the second picture, so the preview opens at index 2 of 2.
        pictures.getChildAt(1).findViewById(R.id.pic).performClick();
        Activity preview = Phone.follow(view);
        assertEquals(PhotoPreviewActivity.class, preview.getClass());
        assertTrue(Phone.texts(preview).contains("2/2"));
        // FLAG_FULLSCREEN is one bit of the window flags, so it is masked out of them rather than
        // compared.
        assertTrue((preview.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
    }

    @Test
    public void theReviewGuidelinesAndThePointsExplanation() {
        MyEvaluationActivity mine = myEvaluations();
        click(mine.getWindow().getDecorView(), "评价说明");
        Activity guidelines = Phone.follow(mine);
        assertEquals(InstructionsActivity.class, guidelines.getClass());
        // Each guideline ends with a newline, including the last one.
        assertEquals("1、评价内容须与所购商品相关，不得含广告或违法信息。\n2、晒图须为实物照片，每次最多8张。\n3、每件商品可评价1次、追加评价1次。\n",
                ((TextView) guidelines.findViewById(R.id.content)).getText().toString());

        // main is the field set by myEvaluations in this test, so this returns to the same main
        // screen.
        main.findViewById(R.id.integral_layout).performClick();
        Activity points = Phone.follow(main);
        points.findViewById(R.id.evaluate_layout).performClick();
        Activity explanation = Phone.follow(points);
        assertEquals(PingjiaActivity.class, explanation.getClass());
        assertTrue(Phone.texts(explanation).contains("消费评价返积分说明"));
        click(explanation.getWindow().getDecorView(), "去评价");
        // The explanation's button leads back to the evaluations screen.
        assertEquals(MyEvaluationActivity.class.getName(), shadowOf(explanation).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Set by each call of myEvaluations and read by the test that goes on from the main screen.
     */
    private MainActivity main;

    /** The app keeps its preferences in a static field, which outlives a test: log out for the next. */
    /** From the app's start, logged in, the me tab's evaluations entry; uploads go to the stand-in. */
    private MyEvaluationActivity myEvaluations() {
        // A fresh start each time, so each test's screens come from their own main screen.
        main = Phone.start();
        Phone.logIn(main);
        // Tab 4 is the tab that holds the evaluations entry tapped below.
        main.changeTable(4);
        Phone.idle();
        main.findViewById(R.id.evaluate_layout).performClick();
        return (MyEvaluationActivity) Phone.follow(main);
    }

    /**
     * Finds the tab's fragment by its EvlType among the screen's fragments; a missing type fails
     * the test instead of returning null.
     */
    private static EvaluationFragment tab(MyEvaluationActivity mine, int type) {
        for (Fragment fragment : mine.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof EvaluationFragment && ((EvaluationFragment) fragment).EvlType == type) {
                return (EvaluationFragment) fragment;
            }
        }
        throw new AssertionError("no tab " + type);
    }

    /** The product names and point tips that a tab's rows show. */
    private static List<String> rows(MyEvaluationActivity mine, int type) {
        List<String> rows = new ArrayList<>();
        // Reads only the rows laid out as children, not every item the adapter holds.
        RecyclerView list = tab(mine, type).getView().findViewById(R.id.recyclerview);
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.product_name)).getText().toString());
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.ev_tips)).getText().toString());
        }
        return rows;
    }

    /** Taps the word in the first row of the tab of that type, and opens the screen it starts. */
    private static Activity tap(MyEvaluationActivity mine, int type, String word) {
        // The word is searched in the tab's whole view, so the first visible match in view order
        // is the one tapped.
        click(tab(mine, type).getView(), word);
        return Phone.follow(mine);
    }

    private static void stars(Activity screen, int bar, float rating) {
        ((SimpleRatingBar) screen.findViewById(bar)).setRating(rating);
    }

    /**
     * Opens the album from the grid's add tile and answers with the files, as the album does: only
     * with pictures its filter lets through.
     */
    private static void pick(Activity screen, File... files) {
        click(screen.findViewById(R.id.recyclerview), "+");
        // getNextStartedActivity takes the album's intent off the queue, so a later follow does
        // not open the album.
        assertEquals(AlbumActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        ArrayList<AlbumFile> result = new ArrayList<>();
        for (File file : files) {
            // The album's filter returns true for a type it drops, so false means PNGs are
            // offered.
            assertFalse(AlbumActivity.sMimeFilter.filter("image/png"));
            AlbumFile albumFile = new AlbumFile();
            albumFile.setPath(file.getPath());
            albumFile.setMimeType("image/png");
            albumFile.setMediaType(AlbumFile.TYPE_IMAGE);
            result.add(albumFile);
        }
        // Delivers the list as the album's result, as if the user had confirmed the choice.
        AlbumActivity.sResult.onAction(result);
        // Lets the screen add the pictures to its grid before the test goes on.
        Phone.idle();
    }

    /** Taps the shown view under root whose text is the word. */
    private static void click(View root, String word) {
        View view = find(root, word);
        if (view == null) {
            throw new AssertionError("no " + word);
        }
        view.performClick();
        // Runs the work the tap posted, such as a toast or a started screen, before the caller
        // checks it.
        Phone.idle();
    }

    /**
     * Depth-first in child order; a view that is not VISIBLE hides its whole subtree, and the
     * first view whose text equals the word wins.
     */
    private static View find(View root, String word) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && word.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), word);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Writes an 8 by 8 solid PNG into a new temporary directory, so two pictures with the same
     * name never overwrite each other.
     */
    private static File picture(String name) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        File file = new File(Files.createTempDirectory("pictures").toFile(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
