/*
 * Service that inherits JPush's JCommonService unchanged and adds no members of its own.
 */
package com.component.jad.service;

import cn.jpush.android.service.JCommonService;

public class JadService extends JCommonService {
}
