/*
 * Lists three task-processing states, each carrying a fixed Chinese description that getDesc
 * returns.
 */
package com.talnetor.vegetable.net.constants;

/**
 * @Desc 任务处理状态
 */
public enum TaskStatusEnum {
    PENDING("待处理"),
    SUCCESS("处理成功"),
    FAILED("处理失败");

    String desc;

    TaskStatusEnum(String desc){
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
