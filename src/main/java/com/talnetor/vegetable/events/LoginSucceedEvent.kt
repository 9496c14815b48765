package com.talnetor.vegetable.events

/**
 * 登陆成功
 */
class LoginSucceedEvent
