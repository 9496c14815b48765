package com.talnetor.vegetable.net.common.dto;

import com.talnetor.vegetable.net.BaseDto;

/**
 * Body for changePassword; nothing sends it.
 */
public class ChangePasswordDto extends BaseDto {
}
