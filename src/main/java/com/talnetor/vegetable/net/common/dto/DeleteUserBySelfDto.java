/*
 * Body for deleteUserBySelf, carrying the account password with the self-deletion request.
 */
package com.talnetor.vegetable.net.common.dto;

import com.talnetor.vegetable.net.BaseDto;

public class DeleteUserBySelfDto extends BaseDto {

    public String password;

    public DeleteUserBySelfDto(String password) {
        this.password = password;
    }
}
