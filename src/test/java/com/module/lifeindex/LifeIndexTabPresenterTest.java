/*
 * Checks LifeIndexTabPresenter in two ways: with the real model over the app's repository manager
 * against the WeatherStandIn server, and with a hand-made model whose answer is a PublishSubject
 * that the test controls. request() builds a presenter whose view stores the delivered bean in
 * received, asks for the living keys of an area with empty lat and lon, and waits for a bean. The
 * last test never answers the subject, so it can check that destroying the presenter drops the
 * subscription.
 */
package com.module.lifeindex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;


import com.comm.common_sdk.base.response.BaseResponse;
import com.jess.arms.base.App;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.di.component.AppComponent;
import com.module.lifeindex.bean.LifeIndexRootBean;
import com.module.lifeindex.bean.Living;
import com.module.lifeindex.contract.LifeIndexTabContract;
import com.module.lifeindex.model.LifeIndexTabModel;
import com.module.lifeindex.presenter.LifeIndexTabPresenter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import weatherserver.WeatherStandIn;

/**
 * The life-index list's data: an area's index groups; an area the server has no record of; a
 * request still unanswered when the page closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class LifeIndexTabPresenterTest {
    @Rule
    public final WeatherStandIn weather = new WeatherStandIn("stubs/weatherserver/life-tide-records.json");
    /**
     * Stays null until the view's success callback runs; a new test instance starts it at null.
     */
    private LifeIndexRootBean received;

    private LifeIndexRootBean request(String areaCode) throws InterruptedException {
        AppComponent app = ((App) RuntimeEnvironment.getApplication()).getAppComponent();
        LifeIndexTabContract.View view = new LifeIndexTabContract.View() {
            @Override
            public void getLifeIndexDataSuccess(LifeIndexRootBean indexData) {
                received = indexData;
            }

            @Override
            public void showMessage(String message) {
            }
        };
        LifeIndexTabPresenter presenter = new LifeIndexTabPresenter(new LifeIndexTabModel(app.repositoryManager()), view);
        presenter.mErrorHandler = app.rxErrorHandler();
        // Only the area code differs between tests; lat and lon are left empty.
        presenter.getLifeIndexData("living", areaCode, "", "");
        // unknownAreaReachesNoView relies on this wait ending even when received is still null,
        // after which null is returned.
        WeatherStandIn.waitFor(() -> received != null);
        return received;
    }

    @Test
    public void groupsArriveWithTheirIndexes() throws Exception {
        LifeIndexRootBean data = request("310115");
        assertEquals(2, data.getLiving().size());
        // Index 1 is the second group, and its second living item carries the code fishing.
        Living sport = data.getLiving().get(1);
        assertEquals("运动", sport.getLivingType());
        assertEquals("fishing", sport.getLivingList().get(1).getCode());
    }

    @Test
    public void unknownAreaReachesNoView() throws Exception {
        assertNull(request("999999"));
    }

    @Test
    public void leavingThePageEndsItsRequest() throws Exception {
        AppComponent app = ((App) RuntimeEnvironment.getApplication()).getAppComponent();
        // The subject emits nothing unless told to, so the request stays open and hasObservers
        // shows whether the presenter is still subscribed.
        PublishSubject<BaseResponse<LifeIndexRootBean>> answer = PublishSubject.create();
        // The model stub returns the subject for any keys, area and coordinates, and its onDestroy
        // does nothing, so only the presenter's own cleanup is measured.
        LifeIndexTabPresenter presenter = new LifeIndexTabPresenter(new LifeIndexTabContract.Model() {
            @Override
            public Observable<BaseResponse<LifeIndexRootBean>> getLifeIndexListApi(String keys, String areaCode, String lat, String lon) {
                return answer;
            }

            @Override
            public void onDestroy() {
            }
        }, new LifeIndexTabContract.View() {
            @Override
            public void getLifeIndexDataSuccess(LifeIndexRootBean indexData) {
            }

            @Override
            public void showMessage(String message) {
            }
        });
        presenter.mErrorHandler = app.rxErrorHandler();
        presenter.getLifeIndexData("living", "320102", "32.05", "118.80");
        // The test waits until the subscription exists before destroying, so the check afterwards
        // cannot pass just because nothing had subscribed yet.
        WeatherStandIn.waitFor(answer::hasObservers);
        // the page's onDestroy destroys its presenter, which clears the view
        presenter.onDestroy();
        // No observer left means that destroying the presenter disposed of the pending request.
        assertFalse(answer.hasObservers());
    }
}
