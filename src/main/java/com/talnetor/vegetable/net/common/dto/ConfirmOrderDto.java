package com.talnetor.vegetable.net.common.dto;

import com.talnetor.vegetable.net.BaseDto;

/**
 * Body for confirmOrder; nothing sends it.
 */
public class ConfirmOrderDto extends BaseDto {
}
