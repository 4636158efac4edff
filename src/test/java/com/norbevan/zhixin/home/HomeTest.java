/*
 * Drives the home tab and the screens reached from it, end to end under Robolectric. Each test
 * logs in, finds the home fragment's view, taps tiles, rows and tabs, and checks the next screen
 * by the intent it was started with and that intent's extras. Data the screens cannot create
 * themselves is first posted with seeded tokens, and review() chains several such posts into a
 * finished, rated purchase. Most checks poll rather than assert at once, because list contents
 * arrive asynchronously. The row, page and text helpers look up or scroll to views inside polled
 * conditions and pass the found view out through a one-element array.
 */
package com.norbevan.zhixin.home;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.norbevan.baselib.http.RetrofitFactory;
import com.norbevan.zhixin.AppTestBase;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.bean.AllServiceMaterialBean;
import com.norbevan.zhixin.module.MainActivity;
import com.norbevan.zhixin.module.home.activity.AllBusinessmanActivity;
import com.norbevan.zhixin.module.home.activity.AllServiceAndMaterialActivity;
import com.norbevan.zhixin.module.home.activity.HomeSearchActivity;
import com.norbevan.zhixin.module.home.activity.MoreNewsListActivity;
import com.norbevan.zhixin.module.home.activity.NewWhActivityOne;
import com.norbevan.zhixin.module.home.activity.NewWhActivityTwo;
import com.norbevan.zhixin.module.home.activity.NewsNoticeActivity;
import com.norbevan.zhixin.module.home.activity.ShopCommodityDetailsListActivity;
import com.norbevan.zhixin.module.home.activity.ShopDetailActivity;
import com.norbevan.zhixin.module.home.activity.ShopEvaListActivity;
import com.norbevan.zhixin.module.home.details.activity.CommodityDetailsActivity;
import com.norbevan.zhixin.module.home.details.activity.ServiceDetailsActivity;
import com.norbevan.zhixin.module.information.activity.InformationDetails;
import com.norbevan.zhixin.module.mine.biddingProcess.activity.BiddingDetailsActivity;
import com.norbevan.zhixin.module.questionanswer.credittest.problem.AnsProblemActivity;
import com.norbevan.zhixin.module.questionanswer.details.release.AnswerDetailsActivity;
import com.norbevan.zhixin.module.questionanswer.topscore.OtherUserDetailsActivity;
import com.norbevan.zhixin.module.questionanswer.topscore.TopScoreActivity;
import com.norbevan.zhixin.widget.ConfirmDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home tab's jobs (jobs.md §B), each from the app's start: login opens MainActivity, whose
 * first tab is home. Server state that no home screen can make (reviews, notices) is made through
 * the backend replacement's own endpoints first.
 */
public class HomeTest extends AppTestBase {

    /**
     * The MainActivity from the latest login. home(String) replaces it, and open(main, …) reads
     * the next intent it started, so a test that logs in twice works only with the second
     * activity.
     */
    private MainActivity main;

    @Test
    public void b1DashboardListsByTabAndPullToRefresh() {
        View home = home("13800000001");
        waitText(home, R.id.rv_new, 0, R.id.item_title, "IS 型单级离心泵");
        assertEquals("远航机电供应有限公司", textIn(row(home, R.id.rv_star_rate, 0), R.id.item_title));

        // A product posted after the first load only appears once the refresh listener runs, which
        // shows the pull reloads the list instead of keeping the first page.
        postAs(seedToken("13800000008"), "api/newproduct/createNewProduct.do",
                "releaseTypeId", "劳保用品", "releaseName", "防砸安全鞋");
        pull((SwipeRefreshLayout) home.findViewById(R.id.srl_home));
        waitText(home, R.id.rv_new, 0, R.id.item_title, "防砸安全鞋");

        // Tab 3 of the new-items strip lists purchases, whose rows use tv_tittle rather than
        // item_title. Waiting on row 0's text also waits until the old rows are replaced.
        selectTab(home, R.id.tl_new, 3);
        waitText(home, R.id.rv_new, 0, R.id.tv_tittle, "反应釜年度维保服务");
        selectTab(home, R.id.tl_star_rate, 1);
        waitText(home, R.id.rv_star_rate, 0, R.id.item_title, "恒通设备维修服务有限公司");
    }

    @Test
    public void b2HomeSearchFindsPurchasesByName() {
        View home = home("13800000001");
        tap(home.findViewById(R.id.ll_search));
        Activity search = open(main, HomeSearchActivity.class);
        type(search, R.id.et_search, "维保");
        click(search, R.id.search_btn);
        waitText(content(search), R.id.recycler_view, 0, R.id.tv_tittle, "反应釜年度维保服务");
        // Exactly one seeded purchase contains the keyword, so the count also checks that the
        // other purchases are filtered out.
        assertEquals(1, list(content(search), R.id.recycler_view).getAdapter().getItemCount());

        tap(row(content(search), R.id.recycler_view, 0));
        assertOpened(search, BiddingDetailsActivity.class, "purchase-2");
    }

    @Test
    public void b3AllMaterialListsMaterialPurchases() {
        View home = home("13800000001");
        tap(home.findViewById(R.id.rl_material));
        Activity all = open(main, AllServiceAndMaterialActivity.class);
        // Waiting on row 1 first makes sure both rows are bound before row 0 and the count of two
        // are checked.
        waitText(content(all), R.id.recycler_view, 1, R.id.tv_tittle, "车间劳保用品集中采购");
        assertEquals("循环水泵采购", textIn(row(content(all), R.id.recycler_view, 0), R.id.tv_tittle));
        assertEquals(2, list(content(all), R.id.recycler_view).getAdapter().getItemCount());

        tap(row(content(all), R.id.recycler_view, 1));
        assertOpened(all, BiddingDetailsActivity.class, "purchase-3");
    }

    /** B3: with more than two pages of material purchases, each next page comes once. */
    @Test
    public void b3AllMaterialBringsEachNextPage() {
        // Two material purchases are seeded, so 19 more make 21. At pages of ten the list is
        // expected to grow to 10, then 20, then 21, and the third page holds a single row.
        String buyer = seedToken("13800000002");
        for (int i = 1; i <= 19; i++) {
            postAs(buyer, "api/purchase/createPurchase.do", "releaseTypeId", "泵类", "releaseName", "备件采购" + i,
                    "region", "上海", "specification", "{'流量':'50m³/h'}", "purchaseNumber", "1", "unitId", "unit-1",
                    "isTendering", "1", "describes", "备件", "requirement", "持证上岗", "purchaseType", "1",
                    "comRequirement", "一般纳税人");
        }
        View home = home("13800000001");
        tap(home.findViewById(R.id.rl_material));
        Activity all = open(main, AllServiceAndMaterialActivity.class);
        final RecyclerView list = list(content(all), R.id.recycler_view);
        waitUntil("the first page", () -> rowCount(list) == 10);
        // Laying out the last loaded row is what asks for the next page. Each wait then checks
        // that the list grew by one page and stopped there.
        laidOutRow(list, 9);
        waitUntil("the second page", () -> rowCount(list) == 20);
        laidOutRow(list, 19);
        waitUntil("the third page", () -> rowCount(list) == 21);
        // The 21 rows must also carry 21 distinct names, so no page was appended twice in place of
        // another.
        Set<String> titles = new HashSet<>();
        for (Object row : quickAdapter(list).getData()) {
            titles.add(((AllServiceMaterialBean) row).getReleaseName());
        }
        assertEquals(21, titles.size());
    }

    @Test
    public void b4AllServiceSearchFindsServicePurchase() {
        View home = home("13800000001");
        tap(home.findViewById(R.id.rl_service));
        Activity all = open(main, AllServiceAndMaterialActivity.class);
        // The list screen's search link starts another instance of the same activity, and that
        // instance takes the keyword.
        click(all, R.id.tv_search);
        Activity search = open(all, AllServiceAndMaterialActivity.class);
        type(search, R.id.et_search, "反应釜");
        click(search, R.id.search_btn);
        waitText(content(search), R.id.recycler_view, 0, R.id.tv_tittle, "反应釜年度维保服务");

        tap(row(content(search), R.id.recycler_view, 0));
        assertOpened(search, BiddingDetailsActivity.class, "purchase-2");
    }

    @Test
    public void b5AllMerchantsByTypeWithSearch() {
        View home = home("13800000001");
        tap(home.findViewById(R.id.rl_commercial_tenant));
        AllBusinessmanActivity all = open(main, AllBusinessmanActivity.class);
        // Each merchant type is a pager page. Waiting on row 1 of page 0 ensures both merchants of
        // that type are listed.
        waitText(page(all, 0), R.id.recycler_view, 1, R.id.tv_company_name, "安达劳保用品商行");

        ((ViewPager) all.findViewById(R.id.viewpager)).setCurrentItem(1);
        // Moving the pager creates page 1's fragment, and page() waits for its view before any row
        // is read.
        waitText(page(all, 1), R.id.recycler_view, 1, R.id.tv_company_name, "精诚电气技术服务部");
        // The search box belongs to the activity, but the result is read from page 1, the page
        // that was current when the button was pressed.
        type(all, R.id.et_search, "精诚");
        click(all, R.id.bt_search);
        waitUntil("one merchant", itemCount(page(all, 1), R.id.recycler_view, 1));
        assertEquals("精诚电气技术服务部", textIn(row(page(all, 1), R.id.recycler_view, 0), R.id.tv_company_name));

        tap(row(page(all, 1), R.id.recycler_view, 0));
        // The shop intent carries the company id and a type string, and 3 is the value expected
        // for this merchant's page.
        Intent shop = assertScreen(ShopDetailActivity.class, nextStarted(all));
        assertEquals("company-3b", shop.getStringExtra("id"));
        assertEquals("3", shop.getStringExtra("type"));
    }

    @Test
    public void b6ShopShowsDetailsProductsAndReviews() {
        // Two finished and rated purchases give the first star-rated shop reviews of 5 and 4
        // stars, so its score shows their mean: (5 + 4) / 2 = 4.5.
        review("13800000002", "purchase-1", "13800000004", 5, "发货及时");
        review("13800000006", "purchase-3", "13800000004", 4, "质量不错");
        ShopDetailActivity shop = shopFromHome(0, 0);
        waitUntil("reviews", itemCount(content(shop), R.id.eva_rv, 2));
        assertEquals("远航机电供应有限公司", textIn(content(shop), R.id.details_title));
        assertEquals("营业时间：08:30-17:30", textIn(content(shop), R.id.business_time_tv));
        assertEquals("上海市嘉定区曹安公路 1200 号", textIn(content(shop), R.id.addr_tv));
        assertEquals("4.5", textIn(content(shop), R.id.user_eva_num));
        // The banner widget holds its ViewPager as its first child, and a count of 2 means both
        // shop pictures reached it.
        ViewPager pictures = (ViewPager) ((ViewGroup) shop.findViewById(R.id.banner_img)).getChildAt(0);
        assertEquals(2, pictures.getAdapter().getCount());
        waitUntil("two products", itemCount(content(shop), R.id.commodity_rv, 2));
        assertEquals("IS 型单级离心泵", textIn(row(content(shop), R.id.commodity_rv, 0), R.id.item_title));
        assertEquals("不锈钢法兰球阀", textIn(row(content(shop), R.id.commodity_rv, 1), R.id.item_title));

        tap(row(content(shop), R.id.commodity_rv, 1));
        assertOpened(shop, CommodityDetailsActivity.class, "product-2");
        // Review order is not asserted, so the row is found by its text before its author and its
        // click target are checked.
        int byWang = rowWithText(content(shop), R.id.eva_rv, R.id.tv_content, "发货及时");
        assertEquals("王厂长", textIn(row(content(shop), R.id.eva_rv, byWang), R.id.tv_name));
        tap(row(content(shop), R.id.eva_rv, byWang));
        // Tapping a review opens the reviewer's profile, which is identified by a user id rather
        // than a company id.
        assertOpened(shop, OtherUserDetailsActivity.class, "user-2a");
    }

    @Test
    public void b7ShopFullProductList() {
        ShopDetailActivity shop = shopFromHome(0, 0);
        // The full product list is reached from the shop's list row and shows the same two
        // products in the same order.
        click(shop, R.id.shop_details_list_rl);
        Activity products = open(shop, ShopCommodityDetailsListActivity.class);
        waitText(content(products), R.id.mRecyclerView, 1, R.id.item_title, "不锈钢法兰球阀");
        assertEquals("IS 型单级离心泵", textIn(row(content(products), R.id.mRecyclerView, 0), R.id.item_title));

        tap(row(content(products), R.id.mRecyclerView, 0));
        assertOpened(products, CommodityDetailsActivity.class, "product-1");
    }

    @Test
    public void b8ShopAllReviews() {
        // One 5-star review is enough to give the full review list a row to open.
        review("13800000002", "purchase-1", "13800000004", 5, "发货及时");
        ShopDetailActivity shop = shopFromHome(0, 0);
        click(shop, R.id.shop_eva_list_rl);
        Activity reviews = open(shop, ShopEvaListActivity.class);
        waitText(content(reviews), R.id.mRecyclerView, 0, R.id.tv_content, "发货及时");
        assertEquals("王厂长", textIn(row(content(reviews), R.id.mRecyclerView, 0), R.id.tv_name));

        tap(row(content(reviews), R.id.mRecyclerView, 0));
        assertOpened(reviews, OtherUserDetailsActivity.class, "user-2a");
    }

    /** B9: a product published without specifications still shows its details. */
    @Test
    public void b9ProductWithoutSpecificationsShowsItsDetails() {
        // Only type, name and origin are posted, which leaves the product's specifications unset
        // on the server.
        postAs(seedToken("13800000008"), "api/newproduct/createNewProduct.do",
                "releaseTypeId", "劳保用品", "releaseName", "防砸安全鞋", "placeOrigin", "温州");
        View home = home("13800000001");
        waitText(home, R.id.rv_new, 0, R.id.item_title, "防砸安全鞋");
        tap(row(home, R.id.rv_new, 0));
        CommodityDetailsActivity product = open(main, CommodityDetailsActivity.class);
        waitUntil("the product", textIs(content(product), R.id.details_origin_tv, "产地：温州"));
        // With no specifications, the specification text stays empty while the rest of the details
        // still show.
        assertEquals("", textIn(content(product), R.id.specification_tv));
    }

    @Test
    public void b9NewProductDetailsWithItsTabs() {
        // The review on purchase-1 goes to the seller of the first new product, so that product's
        // review tab holds one 5-star entry and shows a score of 5.0.
        review("13800000002", "purchase-1", "13800000004", 5, "发货及时");
        View home = home("13800000001");
        tap(row(home, R.id.rv_new, 0));
        CommodityDetailsActivity product = open(main, CommodityDetailsActivity.class);
        waitUntil("the product", textIs(content(product), R.id.tv_company_title, "远航机电供应有限公司"));
        assertEquals("商品类别：泵类", textIn(content(product), R.id.details_type_tv));
        assertEquals("产地：上海", textIn(content(product), R.id.details_origin_tv));
        // Only part of the specification text is checked, because it is built from several name
        // and value pairs.
        assertTrue(textIn(content(product), R.id.specification_tv).contains("扬程:　32m"));
        assertEquals("整机质保一年。", textIn(content(product), R.id.purchase_instructions_content));

        // Tab 2 holds the reviews. Its all-reviews link opens the review list of the seller
        // company, not of the product.
        selectTab(content(product), R.id.tablayout, 2);
        assertEquals("5.0", textIn(content(product), R.id.comprehensive_score_tv));
        assertEquals("发货及时", textIn(row(content(product), R.id.user_evaluate_rv, 0), R.id.tv_content));
        click(product, R.id.all_notice_tv);
        Intent all = assertScreen(ShopEvaListActivity.class, nextStarted(product));
        assertEquals("company-4a", all.getStringExtra("id"));
    }

    @Test
    public void b10ServiceDetailsFromItsShop() {
        // Star tab 1 lists service companies, so this shop's list holds services and its rows open
        // ServiceDetailsActivity.
        ShopDetailActivity shop = shopFromHome(1, 0);
        waitText(content(shop), R.id.commodity_rv, 0, R.id.item_title, "离心泵年度维保");
        tap(row(content(shop), R.id.commodity_rv, 0));
        ServiceDetailsActivity service = open(shop, ServiceDetailsActivity.class);
        waitUntil("the service", textIs(content(service), R.id.tv_company_title, "恒通设备维修服务有限公司"));
        assertEquals("设备维保", textIn(content(service), R.id.details_type_tv));
        assertEquals("拆检、更换易损件、动平衡校正", textIn(content(service), R.id.details_range_tv));
        assertEquals("按台次计费，提供维保报告。", textIn(content(service), R.id.details_describes_tv));
        // The review count only appears once the tab label is rewritten, so the label itself is
        // polled. No review is made in this test, so it must read 0.
        waitUntil("review count", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "用户评价(0)".equals(tabText(content(service), R.id.tablayout, 1));
            }
        });
    }

    @Test
    public void b11MoreListOpensOnTheChosenTab() {
        View home = home("13800000001");
        // The tab chosen on home is passed on, and the more-list screen opens with its pager at
        // the same index, 1.
        selectTab(home, R.id.tl_new, 1);
        tap(home.findViewById(R.id.rl_new_more));
        MoreNewsListActivity more = open(main, MoreNewsListActivity.class);
        assertEquals(1, ((ViewPager) more.findViewById(R.id.viewpager)).getCurrentItem());
        // The first row of page 1 is a seeded news item, and its id, info-1, is what the details
        // screen receives.
        waitText(page(more, 1), R.id.list_view, 0, R.id.title, "化工园区设备智能运维试点启动");

        tap(row(page(more, 1), R.id.list_view, 0));
        assertOpened(more, InformationDetails.class, "info-1");
    }

    @Test
    public void b12WikiLevelByLevelSearchAndEntry() {
        View home = home("13800000001");
        tap(home.findViewById(R.id.rl_new_more));
        MoreNewsListActivity more = open(main, MoreNewsListActivity.class);
        // Tab 4 is the wiki. Each tap on a category goes one level deeper in a new
        // NewWhActivityOne.
        selectTab(content(more), R.id.tablayout, 4);
        waitText(page(more, 4), R.id.list_view, 0, R.id.wh_tv_item, "设备维护");

        tap(row(page(more, 4), R.id.list_view, 0));
        NewWhActivityOne level1 = open(more, NewWhActivityOne.class);
        waitText(content(level1), R.id.list_view, 1, R.id.wh_tv_item, "阀门");
        tap(row(content(level1), R.id.list_view, 0));
        NewWhActivityOne level2 = open(level1, NewWhActivityOne.class);
        // At the second level the entries are read from list_view2, a different list from the one
        // the first level uses.
        waitText(content(level2), R.id.list_view2, 0, R.id.wh_tv_item, "离心泵汽蚀的判断");
        tap(row(content(level2), R.id.list_view2, 0));
        // The entry's text travels in the intent's Content extra, so it is checked before
        // launching the page. The page's title is the entry name.
        Intent entry = assertScreen(NewWhActivityTwo.class, nextStarted(level2));
        assertEquals("出口压力波动、噪声增大、流量下降，多因吸入压力不足。", entry.getStringExtra("Content"));
        NewWhActivityTwo page = launch(entry);
        assertEquals("离心泵汽蚀的判断", title(page));

        ((TextView) page(more, 4).findViewById(R.id.search_et)).setText("变频");
        // The keyword is set directly on the page's own view, since the field lives inside the
        // pager fragment and not at the activity level.
        tap(page(more, 4).findViewById(R.id.search_btn));
        waitText(page(more, 4), R.id.list_view2, 0, R.id.wh_tv_item, "变频器常见报警");
    }

    @Test
    public void b13MessageCentreListsNoticesAndOpensTheirSource() {
        // A follow by another seeded user gives user 1 the only notice the message centre shows.
        String zhao = seedToken("13800000003");
        postAs(zhao, "api/follow/userFollow.do", "userId", "user-1a", "index", "1");
        View home = home("13800000001");
        tap(home.findViewById(R.id.rl_message));
        NewsNoticeActivity notices = open(main, NewsNoticeActivity.class);
        waitText(content(notices), R.id.mRecyclerView, 0, R.id.contont_tv, "赵师傅 关注了你");
        // The row's title names the kind of notice, and contont_tv carries the sentence.
        assertEquals("关注", textIn(row(content(notices), R.id.mRecyclerView, 0), R.id.title_tv));

        tap(row(content(notices), R.id.mRecyclerView, 0));
        assertOpened(notices, OtherUserDetailsActivity.class, "user-3a");
    }

    @Test
    public void b14LongPressDeletesANotice() {
        String zhao = seedToken("13800000003");
        // Three follow calls with index 1, 2 and 1 are made, and the list is expected to settle at
        // two notices.
        postAs(zhao, "api/follow/userFollow.do", "userId", "user-1a", "index", "1");
        postAs(zhao, "api/follow/userFollow.do", "userId", "user-1a", "index", "2");
        postAs(zhao, "api/follow/userFollow.do", "userId", "user-1a", "index", "1");
        // The user's own token is used afterwards to ask the server whether the deletions really
        // happened.
        String me = seedToken("13800000001");
        View home = home("13800000001");
        tap(home.findViewById(R.id.rl_message));
        NewsNoticeActivity notices = open(main, NewsNoticeActivity.class);
        waitUntil("two notices", itemCount(content(notices), R.id.mRecyclerView, 2));
        row(content(notices), R.id.mRecyclerView, 0).performLongClick();
        ConfirmDialog dialog = confirmDialog(notices);
        assertEquals("确定要删除这条记录么？", textIn(dialog.getView(), R.id.tv_content));
        tap(dialog.getView().findViewById(R.id.tv_confirm));
        // The dialog is polled until it closes, and only then is the row count of one checked,
        // rather than right after the tap.
        waitUntil("the deletion answered", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, list(content(notices), R.id.mRecyclerView).getAdapter().getItemCount());

        // the list keeps its long-press after a deletion
        row(content(notices), R.id.mRecyclerView, 0).performLongClick();
        // A second long-press on the remaining row must still raise the dialog, which shows the
        // handler survives the first deletion.
        tap(confirmDialog(notices).getView().findViewById(R.id.tv_confirm));
        waitUntil("no rows", itemCount(content(notices), R.id.mRecyclerView, 0));
        // An empty list on screen could be a local removal only. Polling the notice list with the
        // user's token checks that both records are gone on the server.
        waitUntil("both deleted on the server", () -> postAs(me, "api/noticelist/getNoticeList.do",
                "pageNo", "1", "pageSize", "10").getAsJsonObject("data").getAsJsonArray("results").size() == 0);
    }

    @Test
    public void b15OtherTiles() {
        View home = home("13800000001");
        tap(home.findViewById(R.id.rl_rank));
        // Only the rank tile starts a screen, and the check reads the class name of the next
        // started intent.
        assertEquals(TopScoreActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        for (int tile : new int[]{R.id.rl_recruit, R.id.rl_rent, R.id.rl_other, R.id.rl_maintain}) {
            // The toast record is reset before each tap, so the toast checked comes from that tile
            // and not an earlier one.
            ShadowToast.reset();
            tap(home.findViewById(tile));
            assertEquals("维修中，禁止入内~", ShadowToast.getTextOfLatestToast());
            // None of these four tiles may start an activity.
            assertNull(shadowOf(main).getNextStartedActivity());
        }
    }

    // ------------------------------------------------------------------------------------------
    // rules, branches and error paths

    @Test
    public void homeStartsOnItsFirstTabsAfterANewLogin() {
        View home = home("13800000001");
        // Both tab strips are moved away from tab 0 first, so the second login can show whether
        // the choice carried over.
        selectTab(home, R.id.tl_new, 3);
        selectTab(home, R.id.tl_star_rate, 1);
        waitText(home, R.id.rv_star_rate, 0, R.id.item_title, "恒通设备维修服务有限公司");
        // Logging out (or an expired token) ends the main screen; the next login makes a new one.
        main.finish();
        // A fresh login builds a new MainActivity with a new home fragment, and its lists show tab
        // 0's first rows again.
        home = home("13800000002");
        waitText(home, R.id.rv_new, 0, R.id.item_title, "IS 型单级离心泵");
        waitText(home, R.id.rv_star_rate, 0, R.id.item_title, "远航机电供应有限公司");
    }

    @Test
    public void homeSearchNeedsAKeywordAndSaysWhenNothingMatches() {
        View home = home("13800000001");
        tap(home.findViewById(R.id.ll_search));
        Activity search = open(main, HomeSearchActivity.class);
        // An empty keyword is refused with a toast.
        click(search, R.id.search_btn);
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());

        type(search, R.id.et_search, "采购");
        click(search, R.id.search_btn);
        // Two purchases contain this keyword, and with rows present the empty note stays hidden. A
        // keyword matching none empties the list and shows the note.
        waitUntil("two purchases", itemCount(content(search), R.id.recycler_view, 2));
        assertEquals(View.GONE, search.findViewById(R.id.tv_empty).getVisibility());
        type(search, R.id.et_search, "锅炉");
        click(search, R.id.search_btn);
        waitUntil("no purchase", itemCount(content(search), R.id.recycler_view, 0));
        assertEquals(View.VISIBLE, search.findViewById(R.id.tv_empty).getVisibility());
    }

    @Test
    public void serviceSearchKeepsToServices() {
        View home = home("13800000001");
        tap(home.findViewById(R.id.rl_service));
        Activity all = open(main, AllServiceAndMaterialActivity.class);
        click(all, R.id.tv_search);
        Activity search = open(all, AllServiceAndMaterialActivity.class);
        // "保" is in a service purchase (反应釜年度维保服务) and a material one (车间劳保用品集中采购).
        type(search, R.id.et_search, "保");
        // Only one row may come back although the keyword occurs in two purchases, because this
        // search is limited to services.
        click(search, R.id.search_btn);
        waitText(content(search), R.id.recycler_view, 0, R.id.tv_tittle, "反应釜年度维保服务");
        assertEquals(1, list(content(search), R.id.recycler_view).getAdapter().getItemCount());
    }

    @Test
    public void merchantSearchWithoutMatchShowsTheEmptyNoteAndAnEmptyKeywordListsAll() {
        View home = home("13800000001");
        tap(home.findViewById(R.id.rl_commercial_tenant));
        AllBusinessmanActivity all = open(main, AllBusinessmanActivity.class);
        // The first merchant page starts with two rows and its empty note hidden.
        waitUntil("two merchants", itemCount(page(all, 0), R.id.recycler_view, 2));
        assertEquals(View.GONE, page(all, 0).findViewById(R.id.tv_empty).getVisibility());

        type(all, R.id.et_search, "不存在的商户");
        click(all, R.id.bt_search);
        waitUntil("no merchant", itemCount(page(all, 0), R.id.recycler_view, 0));
        assertEquals(View.VISIBLE, page(all, 0).findViewById(R.id.tv_empty).getVisibility());
        // Clearing the keyword and searching again brings back the full list instead of keeping
        // the empty result.
        type(all, R.id.et_search, "");
        tap(all.findViewById(R.id.bt_search));
        waitUntil("two merchants again", itemCount(page(all, 0), R.id.recycler_view, 2));
    }

    @Test
    public void noticesOpenWhatTheyAreAbout() {
        // Three articles are posted. User 1 asks a question, another user answers it (indexs 2
        // with pid), and a third user posts a question naming user-1a in remind. The message
        // centre is expected to hold two notices.
        String question = dataId(postAs(seedToken("13800000001"), "api/article/createArticle.do",
                "indexs", "0", "title", "泵体振动大怎么办"));
        String answer = dataId(postAs(seedToken("13800000003"), "api/article/createArticle.do",
                "indexs", "2", "pid", question, "contentText", "先查联轴器对中"));
        String invitation = dataId(postAs(seedToken("13800000005"), "api/article/createArticle.do",
                "indexs", "0", "title", "变频器过热报警", "remind", "user-1a"));
        View home = home("13800000001");
        tap(home.findViewById(R.id.rl_message));
        NewsNoticeActivity notices = open(main, NewsNoticeActivity.class);
        waitUntil("two notices", itemCount(content(notices), R.id.mRecyclerView, 2));

        // Rows are found by title because notice order is not checked. The answer notice opens
        // AnsProblemActivity with the answer's id, and the mention opens AnswerDetailsActivity
        // with the new question's id.
        tap(row(content(notices), R.id.mRecyclerView,
                rowWithText(content(notices), R.id.mRecyclerView, R.id.title_tv, "赵师傅 回答了你的问题")));
        assertOpened(notices, AnsProblemActivity.class, answer);
        tap(row(content(notices), R.id.mRecyclerView,
                rowWithText(content(notices), R.id.mRecyclerView, R.id.title_tv, "李技术员 @了你回答问题")));
        assertOpened(notices, AnswerDetailsActivity.class, invitation);
    }

    @Test
    public void messageCentreLoadsTheNextPageAtTheEnd() {
        String zhao = seedToken("13800000003");
        // Eleven rounds of two follow calls, 22 posts in all, are expected to leave eleven
        // notices, one more than a page of ten.
        for (int i = 0; i < 11; i++) {
            postAs(zhao, "api/follow/userFollow.do", "userId", "user-1a", "index", "1");
            postAs(zhao, "api/follow/userFollow.do", "userId", "user-1a", "index", "2");
        }
        View home = home("13800000001");
        tap(home.findViewById(R.id.rl_message));
        NewsNoticeActivity notices = open(main, NewsNoticeActivity.class);
        // Row 10 is the eleventh row, so it can only appear after a second page loads. The adapter
        // must then hold exactly 11 items, with no page added twice.
        waitText(content(notices), R.id.mRecyclerView, 10, R.id.contont_tv, "赵师傅 关注了你");
        assertEquals(11, ((BaseQuickAdapter) list(content(notices), R.id.mRecyclerView).getAdapter()).getData().size());
    }

    @Test
    public void deletingANoticeCanBeCancelledOrRefusedByTheServer() {
        postAs(seedToken("13800000003"), "api/follow/userFollow.do", "userId", "user-1a", "index", "1");
        View home = home("13800000001");
        tap(home.findViewById(R.id.rl_message));
        NewsNoticeActivity notices = open(main, NewsNoticeActivity.class);
        row(content(notices), R.id.mRecyclerView, 0).performLongClick();
        tap(confirmDialog(notices).getView().findViewById(R.id.tv_cancel));
        // A quirk of the screen: "取消" closes the message centre.
        assertTrue(notices.isFinishing());

        // The notice's server id is read so that it can be deleted without the screen knowing.
        String me = seedToken("13800000001");
        String id = postAs(me, "api/noticelist/getNoticeList.do", "pageNo", "1", "pageSize", "10").getAsJsonObject("data")
                .getAsJsonArray("results").get(0).getAsJsonObject().get("id").getAsString();
        tap(home.findViewById(R.id.rl_message));
        notices = open(main, NewsNoticeActivity.class);
        // The screen is reopened and its dialog raised before the deletion on the server. The
        // confirm therefore deletes a notice that no longer exists, and the server's refusal is
        // shown as a toast.
        row(content(notices), R.id.mRecyclerView, 0).performLongClick();
        postAs(me, "api/noticelist/delNoticeList.do", "id", id);
        tap(confirmDialog(notices).getView().findViewById(R.id.tv_confirm));
        waitForToast("通知不存在");
    }

    @Test
    public void withoutReviewsShopAndProductShowNoScoreAndAServiceListRowOpensNothing() {
        // The service shop from star tab 1 has no reviews in this test, so its score reads 0.0.
        ShopDetailActivity shop = shopFromHome(1, 0);
        waitUntil("the score", textIs(content(shop), R.id.user_eva_num, "0.0"));
        click(shop, R.id.shop_details_list_rl);
        Activity services = open(shop, ShopCommodityDetailsListActivity.class);
        // Tapping a service row in the shop's full list records no next activity.
        tap(row(content(services), R.id.mRecyclerView, 0));
        assertNull(shadowOf(services).getNextStartedActivity());

        // The same main activity is reused without logging in again. Row 2 of the new-items list
        // is a product whose seller has no reviews.
        View home = home(main);
        tap(row(home, R.id.rv_new, 2));
        CommodityDetailsActivity product = open(main, CommodityDetailsActivity.class);
        waitUntil("the product", textIs(content(product), R.id.tv_company_title, "安达劳保用品商行"));
        selectTab(content(product), R.id.tablayout, 2);
        // With no reviews, the review tab shows its empty tip and hides the link to all reviews.
        assertEquals(View.VISIBLE, product.findViewById(R.id.empty_list_tip).getVisibility());
        assertEquals(View.GONE, product.findViewById(R.id.all_notice_tv).getVisibility());
    }

    @Test
    public void anUnreachableServerShowsANetworkErrorAndKeepsTheRows() {
        View home = home("13800000001");
        waitText(home, R.id.rv_new, 0, R.id.item_title, "IS 型单级离心泵");
        // Port 1 on the loopback address is used as a place where nothing is expected to listen.
        // sBaseUrl is a static field, so the refresh's request goes there.
        RetrofitFactory.sBaseUrl = "http://127.0.0.1:1/";
        pull((SwipeRefreshLayout) home.findViewById(R.id.srl_home));
        waitForToast("网络异常");
        // A failed refresh keeps the rows that were loaded before it.
        assertEquals("IS 型单级离心泵", textIn(row(home, R.id.rv_new, 0), R.id.item_title));
    }

    // ------------------------------------------------------------------------------------------
    // helpers

    /** Logs in and returns the home tab's view. */
    private View home(String phone) {
        // Setting the shared field here is what open(main, …) and the later checks in each test
        // depend on.
        main = login(phone);
        return home(main);
    }

    private View home(final MainActivity main) {
        // A one-element array carries the fragment out of the anonymous Callable, since a captured
        // local must be effectively final.
        final Fragment[] home = new Fragment[1];
        waitUntil("the home tab", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The fragment is found by its tag and counts as ready only once its view exists,
                // because getView() returns null until then.
                home[0] = main.getSupportFragmentManager().findFragmentByTag("home");
                return home[0] != null && home[0].getView() != null;
            }
        });
        return home[0].getView();
    }

    /** Home → star tab → merchant row → its shop. */
    private ShopDetailActivity shopFromHome(int starTab, int position) {
        View home = home("13800000001");
        // Tab 0 is the default and needs no switch. For another tab, the awaited name is the first
        // row of star tab 1, the only other tab the tests pass, and it confirms the list was
        // replaced before a row is tapped.
        if (starTab > 0) {
            selectTab(home, R.id.tl_star_rate, starTab);
            waitText(home, R.id.rv_star_rate, 0, R.id.item_title, "恒通设备维修服务有限公司");
        }
        tap(row(home, R.id.rv_star_rate, position));
        return open(main, ShopDetailActivity.class);
    }

    private <T extends Activity> T open(Activity from, Class<T> cls) {
        // Takes the intent the source activity started, checks its target class, then builds and
        // shows that activity.
        return launch(assertScreen(cls, nextStarted(from)));
    }

    private void assertOpened(Activity from, Class<?> cls, String id) {
        // Checks only the target class and the id extra, without launching the screen.
        assertEquals(id, assertScreen(cls, nextStarted(from)).getStringExtra("id"));
    }

    private static View content(Activity activity) {
        // Views of fragments hosted in the activity lie under its content root, so lookups from
        // here reach their lists too.
        return activity.findViewById(android.R.id.content);
    }

    /** The view of a FragmentPagerAdapter page. */
    private View page(final FragmentActivity activity, final int position) {
        final View[] view = new View[1];
        waitUntil("page " + position, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // FragmentPagerAdapter tags its pages android:switcher:<pager id>:<position>, for
                // example android:switcher:<R.id.viewpager>:1 for page 1. Only pagers with the id
                // viewpager are found this way.
                Fragment f = activity.getSupportFragmentManager()
                        .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position);
                // A page that is not added yet, or has no view yet, yields null, and the wait goes
                // on.
                view[0] = f == null ? null : f.getView();
                return view[0] != null;
            }
        });
        return view[0];
    }

    private void tap(View view) {
        view.performClick();
        // Draining the main looper after the click lets the messages the click handler posted run
        // before the next check.
        shadowOf(getMainLooper()).idle();
    }

    private void selectTab(View root, int tabLayoutId, int position) {
        ((TabLayout) root.findViewById(tabLayoutId)).getTabAt(position).select();
        // Selecting the tab fires its listeners, and draining the looper lets the work they post
        // take effect.
        shadowOf(getMainLooper()).idle();
    }

    private static String title(Activity activity) {
        // Screens with a toolbar_title TextView show their title there, and the rest fall back to
        // the Toolbar's own title.
        TextView title = activity.findViewById(R.id.toolbar_title);
        CharSequence text = title != null ? title.getText()
                : ((android.support.v7.widget.Toolbar) activity.findViewById(R.id.toolbar)).getTitle();
        return text == null ? null : text.toString();
    }

    private static String tabText(View root, int tabLayoutId, int position) {
        CharSequence text = ((TabLayout) root.findViewById(tabLayoutId)).getTabAt(position).getText();
        return text == null ? null : text.toString();
    }

    /** What the pull gesture of a SwipeRefreshLayout calls once it is let go. */
    private void pull(SwipeRefreshLayout layout) {
        try {
            // mListener is SwipeRefreshLayout's private field holding the refresh listener.
            // Calling the listener directly skips the gesture and the spinner. If the field cannot
            // be read, the test fails with the cause kept.
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static RecyclerView list(View root, int listId) {
        return root.findViewById(listId);
    }

    /** The row at the position once the list shows it. */
    private View row(View root, int listId, final int position) {
        // scrollToPosition makes the list lay out that position on a later pass. Until then
        // findViewHolderForAdapterPosition returns null, and the condition stays false.
        final RecyclerView list = list(root, listId);
        final View[] row = new View[1];
        waitUntil("row " + position, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                list.scrollToPosition(position);
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
                row[0] = holder == null ? null : holder.itemView;
                return row[0] != null;
            }
        });
        return row[0];
    }

    private int rowWithText(View root, int listId, int viewId, String expected) {
        RecyclerView list = list(root, listId);
        // Each index is brought on screen through row(), so rows outside the visible area are
        // checked too. The first match wins, and no match fails the test.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (expected.equals(textIn(row(root, listId, i), viewId))) {
                return i;
            }
        }
        throw new AssertionError("no row shows " + expected);
    }

    /**
     * Unlike row(), this re-reads the text on every poll. A row still showing old data keeps the
     * wait going until the expected text arrives.
     */
    private void waitText(View root, int listId, final int position, final int viewId, final String expected) {
        final RecyclerView list = list(root, listId);
        waitUntil("row " + position + " showing " + expected, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                list.scrollToPosition(position);
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
                return holder != null && expected.equals(textIn(holder.itemView, viewId));
            }
        });
    }

    private static Callable<Boolean> itemCount(final View root, final int listId, final int count) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The adapter can still be null while the screen is being set up, and that counts
                // as not matching yet.
                RecyclerView.Adapter adapter = list(root, listId).getAdapter();
                return adapter != null && adapter.getItemCount() == count;
            }
        };
    }

    private static Callable<Boolean> textIs(final View root, final int id, final String expected) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // expected is the receiver of equals, so a view with no text simply does not
                // match.
                return expected.equals(textIn(root, id));
            }
        };
    }

    // ------------------------------------------------------------------------------------------
    // server state made through the backend replacement's own endpoints

    private static String dataId(JsonObject reply) {
        // Reads data.id from a create reply, for the later posts that need that id.
        return reply.getAsJsonObject("data").get("id").getAsString();
    }

    /** The seller wins the buyer's purchase, finishes the work and the buyer rates its shop. */
    private void review(String buyerPhone, String purchaseId, String sellerPhone, int stars, String text) {
        // Each step uses ids from earlier replies. The seller's cooperation id feeds the service
        // plan, the buyer's first cooperation row gives the company passed when ending the
        // purchase, and the plan id is what the score attaches to.
        String buyer = seedToken(buyerPhone);
        String seller = seedToken(sellerPhone);
        String cooperation = dataId(postAs(seller, "api/cooperation/createCooperation.do", "purchaseId", purchaseId));
        String companyId = postAs(buyer, "api/cooperation/selCooperationList.do", "purchaseId", purchaseId)
                .getAsJsonObject("data").getAsJsonArray("results").get(0).getAsJsonObject().get("id").getAsString();
        postAs(buyer, "api/purchase/endPur.do", "purId", purchaseId, "extId", companyId);
        String plan = dataId(postAs(seller, "api/serviceinfo/insertServiceInfo.do", "cooperationId", cooperation,
                "projectName", "交付", "serviceMains", "交付验收"));
        // Every service item of the plan is set to state 1 before the buyer scores it.
        for (JsonElement item : postAs(seller, "api/serviceinfo/selServiceInfo.do", "serId", plan)
                .getAsJsonObject("data").getAsJsonArray("serviceMainVos")) {
            postAs(seller, "api/servicemain/updateServiceMain.do", "id", item.getAsJsonObject().get("id").getAsString(),
                    "state", "1");
        }
        // The star count is sent as a string, so 5 becomes "5".
        postAs(buyer, "api/score/insertScore.do", "sourceId", plan, "scoreNumber", "" + stars, "evaluate", text);
    }
}
