/*
 * Runs MainDao and BoardDao against a local PortalStub server under Robolectric, which supplies
 * the Application context the DAOs are built with. The server starts once for the class, and the
 * shared static config is pointed at it before any test instance exists. Server state such as
 * posted messages lasts across all tests in the class. Most checks look at how failures surface,
 * through _success false or a false return rather than an exception.
 */
package com.solmelio.gansu.dao.service;

import static org.junit.Assert.*;

import com.solmelio.gansu.common.framework.http.HttpConfig;
import com.solmelio.gansu.common.framework.progress.download.listener.ProgressListener;
import com.solmelio.gansu.dao.config.AppConfig;
import com.solmelio.gansu.dao.model.params.main.*;
import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;
import com.solmelio.gansu.dao.model.params.sxpolitics.*;
import com.solmelio.gansu.dao.model.params.user.*;

import java.io.File;
import java.nio.file.Files;
import java.util.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import portal.PortalStub;

@RunWith(RobolectricTestRunner.class)
public class DaoTest {

    static HttpConfig config = new HttpConfig();
    /**
     * Uses the same prefix as HttpRequest.PORTAL, which HttpRequest rewrites onto
     * config.serverUrl.
     */
    static String files = "https://portal.example/files/";

    @BeforeClass
    public static void startPortal() throws Exception {
        // With port 0 the system picks a free port, and the chosen port is read back from the
        // server.
        config.serverUrl = "http://127.0.0.1:" + PortalStub.start(0).getAddress().getPort() + "/";
    }

    MainDao main = new MainDao(RuntimeEnvironment.getApplication(), config);
    BoardDao board = new BoardDao(RuntimeEnvironment.getApplication(), config);

    /**
     * Sets userId in place and returns the same object, so a parameter object can be built in one
     * expression.
     */
    static <T extends CommonParams> T of(String userId, T params) {
        params.userId = userId;
        return params;
    }

    @Test
    public void messagePostedListedEditedSearchedCountedAndDeleted() {
        BoradEditParams message = of("u5", new BoradEditParams());
        assertTrue(board.addBoard(message)._success);
        GovDetailParams detail = new GovDetailParams();
        // The first message listed for u5 is the one just posted, since only this test posts; its
        // id goes to both the lookup and the edit.
        detail.id = message.id = board.getBoardList(of("u5", new BoradListParams())).list.get(0).id;
        message.title = "fixed";
        assertTrue(board.editBoard(message)._success);
        assertEquals("fixed", board.getBoardDetail(detail).title);
        BoradSerchParams search = new BoradSerchParams();
        search.keyword = "fixed";
        assertEquals(1, board.searchBoard(search).total);
        // Expects exactly one message on the whole board, which holds only while this test's post
        // is the only one stored.
        assertEquals(1, board.getBoardStatistics(new CommonParams()).total);
        assertTrue(board.deleteBoard(detail)._success);
        assertFalse(board.getBoardDetail(detail)._success);
    }

    @Test
    public void formChoicesAndUploadedImage() throws Exception {
        CommonParams params = new CommonParams();
        assertEquals("教育", board.getBoardDomain(params).list.get(1).name);
        assertEquals("市长", board.getBoardLeaders(params).list.get(0).name);
        assertEquals("住建局", board.getBoardDepts(params).list.get(0).name);
        assertEquals("建议", board.getBoardTypes(params).list.get(1).name);
        File image = File.createTempFile("photo", ".png");
        Files.write(image.toPath(), new byte[] {(byte) 0x89, 0, '\r', '\n'});
        File copy = new File(image + ".copy");
        // Uploads the temp file, then downloads the returned url into copy; the comparison below
        // checks that every byte survived.
        assertTrue(main.downloadFile(copy.getPath(), board.uploadBoardImage(new BoradUpLoadParams(image)).url, null));
        assertArrayEquals(Files.readAllBytes(image.toPath()), Files.readAllBytes(copy.toPath()));
    }

    @Test
    public void channelsFromApiOrJsonFileWithoutIdFailed() {
        ChannelListParams params = new ChannelListParams();
        assertEquals("政务", main.getChannelList(params).list.get(1).name);
        params.code = "news";
        assertEquals("本地", main.getChildChannelList(params).list.get(0).name);
        // The children of news are expected in list, with children left null.
        assertNull(main.getChildChannelList(params).children);
        ChannelInfoParams info = new ChannelInfoParams();
        info.id = "11";
        assertEquals("news", main.getChannelInfo(info).parentCode);
        params.jsonPath = "json/channel/news.json";
        assertEquals("本地", main.getChildChannelList(params).list.get(0).name);
        assertTrue(main.getChannelList(params)._success);
        params.jsonPath = "json/splash.json";
        // Pointing jsonPath at the splash JSON is expected to make the channel call fail through
        // the flag.
        assertFalse(main.getChannelList(params)._success);
    }

    @Test
    public void configSplashVersionAndSiteInfoFailWithoutBreaking() {
        RequestSplashADParam splash = new RequestSplashADParam();
        splash.jsonUrl = main.getAppConfig().splashUrl;
        assertEquals(3, main.getSplashAD(splash).duration);
        VersionUpdateParams version = new VersionUpdateParams();
        version.jsonUrl = "json/version.json";
        assertTrue(main.checkVersionUpdate(version)._success);
        // A missing file and a plain-text file are both expected to fail through the flag, without
        // throwing.
        version.jsonUrl = files + "none";
        assertFalse(main.checkVersionUpdate(version)._success);
        version.jsonUrl = files + "app.txt";
        assertFalse(main.checkVersionUpdate(version)._success);
        assertTrue(main.getSiteInfo(true)._success);
        AppConfig.siteInfo = main.getSiteInfo(false);
        assertEquals("门户", AppConfig.siteInfo.name);
        HttpConfig unreachable = new HttpConfig();
        unreachable.serverUrl = "http://127.0.0.1:1/";
        assertFalse(new MainDao(null, unreachable).getSiteInfo(true)._success);
        // The failed fetch is expected to clear AppConfig.siteInfo, which was set just above.
        assertNull(AppConfig.siteInfo);
    }

    @Test
    public void downloadsSaveSkipAnExistingFileOrStopAtAFailure() throws Exception {
        File root = Files.createTempDirectory("dl").toFile();
        String app = root + "/app.txt";
        List<String> progress = new ArrayList<>();
        ProgressListener listener = (current, total, done) -> progress.add(current + "/" + total + done);
        assertTrue(main.downloadFile(app, files + "app.txt", listener));
        assertTrue(main.downloadFile(app, files + "none", listener));
        // app.txt has four bytes, so the first call gives 4/4 false, then 4/4 true. The second
        // call's target already exists, so it adds only a 100/100 done report and still returns
        // true, though none is missing on the server.
        assertEquals(List.of("4/4false", "4/4true", "100/100true"), progress);
        // assertFalse of an OR passes only if both calls return false, so a null target and a null
        // source must each fail without throwing.
        assertFalse(main.downloadFile(null, files, null) || main.downloadFile(app, null, null));
        // none fails first, and the listing below shows splash.txt was never saved, so the batch
        // stops at its first failure.
        assertFalse(main.downloadFiles(root.getPath(), List.of(files + "none", files + "splash.txt"), null));
        assertEquals(List.of("app.txt"), List.of(root.list()));
        assertTrue(main.downloadFiles(root.getPath(), List.of(files + "splash.txt"), null));
        assertFalse(main.downloadFiles(root.getPath(), List.of(), null));
    }

    @Test
    public void subscribeAppStartAndPoints() {
        CommonParams subscribe = of("u1", new CommonParams());
        subscribe.channelId = "10";
        assertTrue(main.subscribe(subscribe)._success);
        assertTrue(main.openApp(new OpenAppParams())._success);
        assertEquals(2, main.getIntegralDetail(of("u1", new IntegralDetailParams())).list.size());
        assertEquals(7, main.getPersonalIntegral(of("u1", new PersonalIntegralParams())).total);
        assertEquals(2, main.getIntegralRule(new IntegralRuleParams()).list.get(1).score);
    }
}
