/*
 * Built in one constructor call; its three public fields stay writable and are read directly.
 */
package com.garlazo.trainingbase.school.gsonmodel;

/**
 * 观察者收到的结果：CODE 1 为成功，其他为失败并带 MESSAGE
 */
public class Resource<T> {
    public int CODE;
    public String MESSAGE;
    public T DATA;

    public Resource(int CODE, String MESSAGE, T DATA) {
        this.CODE = CODE;
        this.MESSAGE = MESSAGE;
        this.DATA = DATA;
    }
}
