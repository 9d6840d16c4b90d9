/*
 * Event wrapping a Boolean state; the property is nullable and mutable even though the constructor
 * takes a non-null value.
 */
package com.service.sginin.event

/**
 *  登录事件通知
 */
class SignInEvent constructor(states:Boolean){
    var state:Boolean? = states
}
