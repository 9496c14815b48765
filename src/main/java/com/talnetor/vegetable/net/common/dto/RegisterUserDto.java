/*
 * A request body with the typed user name and password, sent along with the application and token
 * fields it inherits.
 */
package com.talnetor.vegetable.net.common.dto;

import com.talnetor.vegetable.net.BaseDto;

/**
 * Body for register, registerLogin and login.
 */
public class RegisterUserDto extends BaseDto {
    public String userName;
    public String password;

    public RegisterUserDto(String userName, String password) {
        this.userName = userName;
        this.password = password;
    }
}
