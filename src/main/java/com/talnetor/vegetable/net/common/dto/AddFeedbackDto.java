/*
 * Request body for addFeedback, adding a title and content to the BaseDto fields.
 */
package com.talnetor.vegetable.net.common.dto;

import com.talnetor.vegetable.net.BaseDto;

public class AddFeedbackDto extends BaseDto {
    private String title;
    private String content;

    public AddFeedbackDto(String title, String content) {
        this.title = title;
        this.content = content;
    }
}
