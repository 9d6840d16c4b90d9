/*
 * Implements the city-editing service registered under the route path and exposes one left drawer
 * view to other modules. getLeftDrawerView creates the drawer. The other methods forward list
 * updates, weather refreshes, the listener and ad requests to it. They do nothing until the drawer
 * exists, so getLeftDrawerView must be called first.
 */
package com.component.editcity.service;

import android.content.Context;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.component.editcity.widget.LeftDrawerView;
import com.service.agreendb.entity.AttentionCityEntity;
import com.service.editcity.EditCityServerDelegate;

import java.util.List;

import unnamed.LeftDrawerListener;

/**
 * Description: editCity组件中的EditCityServerDelegate实现类
 */
@Route(path = "/editModule/cityServiceImpl")
public class EdCityDelegateServiceImpl implements EditCityServerDelegate {

  /**
   * The cached drawer, replaced whenever a caller passes a different context.
   */
  public LeftDrawerView leftDrawerView;
  public List<AttentionCityEntity> mAttentionList;

  @Override
  public void init(Context context) {

  }

  @Override
  public FrameLayout getLeftDrawerView(Context context) {
    // Created with the context passed; a new view is created when a different context is passed,
    // otherwise the same view is returned.
    if (leftDrawerView == null || leftDrawerView.getContext() != context){
      leftDrawerView = new LeftDrawerView(context);
    }
    return leftDrawerView;
  }

  @Override
  public void updateLeftDrawerUI(List<AttentionCityEntity> attentionList) {
    mAttentionList  = attentionList;
    // Without a drawer the UI update is dropped.
    if (leftDrawerView != null){
      leftDrawerView.updateUI(attentionList);
    }
  }

  @Override
  public List<AttentionCityEntity> getCurrentAttentionList() {
    // Reads the list from the drawer itself, and returns null before any drawer exists.
    if (leftDrawerView != null){
      return leftDrawerView.getCurrentAttentionList();
    }
    return null;
  }

  @Override
  public void refreshLeftViewTodayWeather(String status, AttentionCityEntity cityEntity) {
    if (leftDrawerView != null){
      leftDrawerView.refreshTodayWeather(status,cityEntity);
    }
  }

  @Override
  public void setLeftDrawerListener(LeftDrawerListener leftDrawerListener) {
    // A listener set before the drawer exists is not kept, so set it after getLeftDrawerView.
    if (leftDrawerView != null){
      leftDrawerView.setLeftListener(leftDrawerListener);
    }
  }

  @Override
  public void requestLeftDrawerAd() {
    if (leftDrawerView != null){
      leftDrawerView.requestAdInfo();
    }
  }
}
