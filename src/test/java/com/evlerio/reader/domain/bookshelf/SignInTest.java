package com.evlerio.reader.domain.bookshelf;

import com.evlerio.reader.common.webservices.evlerio.DkSignInInfo;
import com.evlerio.reader.DkApp;
import com.evlerio.reader.domain.cloud.PersonalPrefs;
import com.xiaomi.passport.accountmanager.MiAccountManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    @Before
    public void setUp() throws Exception {
        ShelfTestSupport.startServer();
        ShelfTestSupport.login();
    }

    @After
    public void tearDown() {
        ShelfTestSupport.signOut();
    }

    private static boolean signedToday() {
        return PersonalPrefs.get().getSignInRecords()[PersonalPrefs.get().getSignInDay() - 1];
    }

    @Test
    public void signingInMarksTodayInTheWeekAndLoadsTheEvent() throws Exception {
        BookshelfManager3 signIn = BookshelfManager3.get();
        signIn.signIn();
        ShelfTestSupport.await(() -> signedToday() && signIn.getSignInStatus() != null);
        assertEquals("Sign in 7 days for a lottery draw", signIn.getSignInStatus().title);
        assertTrue(signIn.getSignInStatus().isValid());
    }

    @Test
    public void aStorePagesSignInGivesTheRewardOnceADay() throws Exception {
        BookshelfManager3 signIn = BookshelfManager3.get();
        signIn.signIn((DkSignInInfo) null);
        ShelfTestSupport.await(() -> !signIn.getRewards().isEmpty());
        assertEquals(List.of("5 coins"), signIn.getRewards());
        signIn.signIn((DkSignInInfo) null);
        ShelfTestSupport.await(() -> signIn.getRewards().isEmpty());
    }

    @Test
    public void anExpiredLoginLogsInAgainAndTheRecordComesBack() throws Exception {
        BookshelfManager3 signIn = BookshelfManager3.get();
        signIn.signIn();
        ShelfTestSupport.await(SignInTest::signedToday);
        signIn.clearSignInState();
        MiAccountManager.get(DkApp.get()).expireAuthTokens();
        signIn.refresh();
        ShelfTestSupport.await(SignInTest::signedToday);
    }

    @Test
    public void theLotteryIsNotDrawnBeforeAFullWeek() throws Exception {
        BookshelfManager3 signIn = BookshelfManager3.get();
        signIn.signIn();
        ShelfTestSupport.await(SignInTest::signedToday);
        signIn.drawLottery();
        ShelfTestSupport.settle();
        ShelfTestSupport.await(() -> signIn.lotteryRelogin == null);
        assertFalse(signIn.isLotteryDrawn());
        assertFalse(PersonalPrefs.get().canDrawLottery());
    }

    @Test
    public void coinsGrowWithTheStreakAndAFullWeekGivesTheLotteryInstead() {
        BookshelfManager3 signIn = BookshelfManager3.get();
        boolean[] week = {true, true, false, true, true, true, false};
        assertEquals(15, signIn.getCoinCount(week, 3));
        assertEquals(5, signIn.getCoinCount(week, 4));
        assertEquals(20, signIn.getCoinCount(week, 7));
        assertEquals(0, signIn.getCoinCount(new boolean[]{true, true, true, true, true, true, false}, 7));
        assertFalse(signIn.resolveLottery(week, 7, true));
        assertTrue(signIn.resolveLottery(new boolean[]{true, true, true, true, true, true, true}, 7, true));
        assertFalse(signIn.resolveLottery(new boolean[]{true, true, true, true, true, true, true}, 7, false));
    }
}
