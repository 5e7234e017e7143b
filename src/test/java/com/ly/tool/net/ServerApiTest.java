/*
 * Calls the app's Retrofit API and LoginViewModel against the local test server, which setUp
 * starts before each test. The search helper blocks for the first response and returns that page's
 * content. The failure helper waits for LoginViewModel to post a Fail load state, returns its
 * message and clears the state. The tests cover paging and filtering of scenic spots, login
 * errors, and deleting one's own account.
 */
package com.ly.tool.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ly.tool.net.common.LoadState;
import com.ly.tool.net.common.dto.SearchScenicSpotDto;
import com.ly.tool.net.common.vo.ScenicSpot;
import com.ly.tool.net.rxjava.RetrofitUtils;
import com.ly.tool.util.CacheUtils;
import com.ly.tool.viewmodel.LoginViewModel;
import com.melvovan.salklj.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ServerApiTest {

    @Before
    public void setUp() {
        // Also sets the server URL property the app reads, so it must run before any request.
        TestServer.start();
    }

    @Test
    public void scenicSpotsArePagedAndFiltered() {
        // With source baidu, page 0 holds 4 spots, page 1 holds 2 and page 2 is empty.
        assertEquals(4, search(0, "", "baidu", false).size());
        assertEquals(2, search(1, "", "baidu", false).size());
        assertTrue(search(2, "", "baidu", false).isEmpty());

        // The keyword alone narrows the result to a single spot.
        List<ScenicSpot> found = search(0, "西湖", "", null);
        assertEquals(1, found.size());
        assertEquals("杭州西湖断桥", found.get(0).getTitle());

        // With source google and abroad true, no returned spot is 慕田峪长城, and each has a pano id
        // and a nonzero latitude.
        for (ScenicSpot spot : search(0, "", "google", true)) {
            assertNotEquals("慕田峪长城", spot.getTitle());
            assertNotNull(spot.getPanoId());
            assertNotEquals(0.0, spot.getLatitude(), 0.0);
        }
    }

    @Test
    public void loginAnswersTheServersMessages() {
        LoginViewModel viewModel = new LoginViewModel();
        viewModel.login("nobody", "abc123");
        // An unknown name ends in Fail carrying the server's message.
        assertEquals("用户不存在", failure(viewModel));

        TestServer.login("signer", "abc123");
        // TestServer.login leaves the user logged in; logging out first lets the check below show
        // that a wrong password does not log in.
        CacheUtils.exitLogin();
        viewModel.login("signer", "wrong1");
        assertEquals("密码错误", failure(viewModel));
        assertFalse(CacheUtils.isLogin());
    }

    @Test
    public void deleteSelfChecksThePasswordAndLogsOut() {
        TestServer.login("leaver", "abc123");
        LoginViewModel viewModel = new LoginViewModel();
        viewModel.deleteUserBySelf("wrong1");
        assertEquals("密码错误", failure(viewModel));
        // A wrong password leaves the session as it was.
        assertTrue(CacheUtils.isLogin());

        viewModel.deleteUserBySelf("abc123");
        // Success is posted on its own live data, not as a load state.
        TestServer.waitUntil(() -> viewModel.getDeleteUserBySelfLiveData().getValue() != null);
        assertFalse(CacheUtils.isLogin());
        viewModel.login("leaver", "abc123");
        // The account no longer exists on the server.
        assertEquals("用户不存在", failure(viewModel));
    }

    private static List<ScenicSpot> search(int page, String keyword, String source, Boolean abroad) {
        // Only page, keyword, source and abroad vary; the other arguments stay 0, 0, false and
        // null.
        SearchScenicSpotDto dto = new SearchScenicSpotDto(page, keyword, source, 0, 0, false, abroad, null);
        // blockingFirst waits on the calling thread, so no looper idling is needed here.
        return RetrofitUtils.getRetrofit().getSearchScenicspots(dto).blockingFirst().getData().getContent();
    }

    private static String failure(LoginViewModel viewModel) {
        TestServer.waitUntil(() -> viewModel.getLoadStateLiveData().getValue() instanceof LoadState.Fail);
        String message = ((LoadState.Fail) viewModel.getLoadStateLiveData().getValue()).getMsg();
        // Clearing the state makes the next waitUntil wait for a new Fail instead of matching this
        // one at once.
        viewModel.getLoadStateLiveData().setValue(null);
        return message;
    }
}
