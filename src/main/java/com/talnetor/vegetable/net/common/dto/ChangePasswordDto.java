package com.talnetor.vegetable.net.common.dto;

import com.talnetor.vegetable.net.BaseDto;

/**
 * Body for changePassword; no job sends it.
 */
public class ChangePasswordDto extends BaseDto {
}
