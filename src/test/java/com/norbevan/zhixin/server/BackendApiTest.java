/*
 * Calls the app's API interfaces through RetrofitFactory and waits for each reply with
 * blockingFirst, covering login, paged listing, file upload and a refused reward. Login state is
 * shared between calls: logIn writes the token into SharedPreferences under key_user_token, and
 * every later call in the same test uses it. Each test therefore logs in before it touches a user
 * endpoint, and switching user is just another logIn. Uploads are built by file, which writes
 * bytes into the cache directory, and by parts, which wraps those files as form parts; fetch then
 * downloads each returned URL so the bytes can be compared.
 */
package com.norbevan.zhixin.server;

import com.norbevan.baselib.app.BaseApplication;
import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.http.ApiException;
import com.norbevan.baselib.http.RetrofitFactory;
import com.norbevan.baselib.util.SpUtil;
import com.norbevan.zhixin.AppTestBase;
import com.norbevan.zhixin.api.CommonApi;
import com.norbevan.zhixin.api.DetailsApi;
import com.norbevan.zhixin.api.LoginApi;
import com.norbevan.zhixin.api.MineInfoApi;
import com.norbevan.zhixin.api.QuestionAnswerApi;
import com.norbevan.zhixin.bean.FileUpload;
import com.norbevan.zhixin.bean.MineInfoBean;
import com.norbevan.zhixin.module.questionanswer.credittest.release.model.ReleaseFragmentData;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The backend replacement reached through the app's own Api interfaces and RetrofitFactory, as the
 * models call them (blocking reads: these are API tests, not screen tests).
 */
public class BackendApiTest extends AppTestBase {

    private static <T> T api(Class<T> cls) {
        return RetrofitFactory.getInstance().createApi(cls);
    }

    /** Logs in and stores the token where LoginActivity puts it (the token header reads it there). */
    private String logIn(String phone) {
        // Every test user shares the password "123456", and the third argument is passed empty;
        // blockingFirst waits on the calling thread for the first reply.
        String token = api(LoginApi.class).login(phone, "123456", "").blockingFirst()
                .getData().getAdminUser().getLoginToken();
        SpUtil.putString(BaseApplication.getAppContext(), "key_user_token", token);
        return token;
    }

    @Test
    public void loginTokenOpensUserEndpointsAndItsAbsenceGivesCode7() {
        logIn("13800000001");
        MineInfoBean me = api(MineInfoApi.class).getMineInfo().blockingFirst().getData();
        // The nickname and the fraction of 120 are the backend's record for phone 13800000001.
        assertEquals("张工", me.getNickName());
        assertEquals(120, me.getFraction());

        // An empty token stands for no login, so the next user call has to fail; blockingFirst
        // rethrows the ApiException raised in the reply pipeline.
        SpUtil.putString(BaseApplication.getAppContext(), "key_user_token", "");
        try {
            api(MineInfoApi.class).getMineInfo().blockingFirst();
            fail("no token, yet the user's data came back");
        } catch (ApiException e) {
            // The error code is passed as the assertion message, so a failure shows which code
            // came back in place of the expiry code.
            assertTrue(e.getmErrorCode(), e.isTokenOverdue());
        }
    }

    @Test
    public void createdQuestionsAreListedOverTwoPages() {
        logIn("13800000001");
        QuestionAnswerApi qa = api(QuestionAnswerApi.class);
        for (String title : new String[]{"泵体漏水怎么办", "电机过热原因", "阀门卡死处理"}) {
            // Each create must report success before the list is read; the title is also reused as
            // the HTML body and as a later argument.
            assertTrue(qa.createArticle("0", title, "设备维修", "<p>" + title + "</p>", "0", "", "", "0", "",
                    title, "", "").blockingFirst().isSuccess());
        }

        // my questions (index "1"), two per page
        BasePage<ReleaseFragmentData> first = qa.getReleaseList("1", "2", "1").blockingFirst().getData();
        BasePage<ReleaseFragmentData> second = qa.getReleaseList("2", "2", "1").blockingFirst().getData();
        // Three records at two per page: page 1 holds 2 and can load more, and page 2 holds the
        // remaining 1 and reports neither flag, because 2 + 1 = 3 = totalRecord.
        assertEquals(3, first.getTotalRecord());
        assertEquals(2, first.getResults().size());
        assertTrue(first.isRefresh() && first.isCanLoadMore());
        assertEquals(1, second.getResults().size());
        assertFalse(second.isRefresh() || second.isCanLoadMore());
        // The titles are compared as sets because the listing fixes no order across the pages.
        assertEquals(new HashSet<>(Arrays.asList("泵体漏水怎么办", "电机过热原因", "阀门卡死处理")), new HashSet<>(Arrays.asList(
                first.getResults().get(0).getTitle(), first.getResults().get(1).getTitle(),
                second.getResults().get(0).getTitle())));
    }

    @Test
    public void uploadedFilesAreServedBack() throws IOException {
        logIn("13800000001");
        // The lengths differ (256 and 300), so swapped URLs would fail the byte comparison.
        byte[] one = new byte[256];
        byte[] two = new byte[300];
        for (int i = 0; i < two.length; i++) {
            // The byte cast keeps only the low 8 bits, so i * 7 wraps: i = 40 gives 280, which is
            // stored as 24.
            two[i] = (byte) (i * 7);
            if (i < one.length) {
                one[i] = (byte) i;
            }
        }

        // one file as the question screens send it (part "file") → FileUpload
        FileUpload upload = api(CommonApi.class).uploadFile(parts("file", file("a.png", one))).blockingFirst();
        // Code "0" marks success here, and the returned URL has to serve back exactly the bytes
        // that were sent.
        assertEquals("0", upload.getCode());
        assertArrayEquals(one, fetch(upload.getFileUrl()));

        // several files as the publish screens send them (parts "files") → keys "0", "1", ...
        Map reply = api(CommonApi.class).uploadFiles(parts("files", file("b.jpg", one), file("c.jpg", two))).blockingFirst();
        // The reply is a plain map holding "code" plus one URL per part, keyed by the part's index
        // as a string in the order the parts were added.
        assertEquals("0", reply.get("code"));
        assertArrayEquals(one, fetch((String) reply.get("0")));
        assertArrayEquals(two, fetch((String) reply.get("1")));
    }

    @Test
    public void rewardBeyondOwnPointsIsRefusedWith41() {
        logIn("13800000001");
        // The first user creates an article, and the reply's data map carries the new id that the
        // reward call uses.
        Map created = (Map) api(QuestionAnswerApi.class).createArticle("1", "离心泵检修要点", "设备维修", "<p>要点</p>",
                "", "0", "0", "0", "", "要点", "", "").blockingFirst().getData();

        // The second logIn overwrites the stored token, so the reward is sent as user 13800000005.
        logIn("13800000005");
        Map reply = api(DetailsApi.class).rewardUser((String) created.get("id"), "10").blockingFirst();
        // Offering 10 points is refused with code 41, and the next line checks that this user's
        // balance is still 5.
        assertEquals("41", reply.get("code"));
        assertEquals(5, api(QuestionAnswerApi.class).getArticleCount().blockingFirst().getData().getIntegral());
    }

    /** The parts as the presenters build them: a FORM body of "multipart/form-data" file parts. */
    private static List<MultipartBody.Part> parts(String name, File... files) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (File f : files) {
            // Every file becomes one part under the same field name, each declared with the
            // multipart/form-data media type.
            builder.addFormDataPart(name, f.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), f));
        }
        // Only the parts leave this method, because the Api methods take a list of parts rather
        // than a body.
        return builder.build().parts();
    }

    private static File file(String name, byte[] bytes) throws IOException {
        // The file goes into the app's cache directory under the given name, so a later call with
        // the same name overwrites it.
        File f = new File(BaseApplication.getAppContext().getCacheDir(), name);
        try (OutputStream out = new FileOutputStream(f)) {
            out.write(bytes);
        }
        return f;
    }

    private static byte[] fetch(String url) throws IOException {
        // A bare OkHttpClient has no interceptors, so the download depends on the URL alone;
        // try-with-resources closes the response.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            // The URL is the failure message, so a wrong status names the file that failed.
            assertEquals(url, 200, response.code());
            return response.body().bytes();
        }
    }
}
