/*
 * Gson fills the public fields; a Result created in code has CODE 0.
 */
package com.garlazo.trainingbase.school.gsonmodel;

/**
 * 接口返回的统一外层结构，字段名即 JSON 键
 */
public class Result<T> {
    public int CODE;
    public String MESSAGE;
    public T DATA;
}
