package com.evlerio.reader.domain;

import com.evlerio.reader.common.webservices.evlerio.ServiceUrls;
import com.evlerio.reader.domain.cloud.CloudTests;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.ServiceServer;

/** A test with the app pointed at the stand-in server (mHost); the sign-in stand-in is signed out after it. */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInServerTest {
    protected String mHost;

    @Before
    public void setUp() throws Exception {
        mHost = ServiceServer.start();
        ServiceUrls.get().setServerHost(mHost);
    }

    @After
    public void tearDown() {
        CloudTests.signOut();
    }
}
