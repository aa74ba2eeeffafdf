package com.garlazo.trainingbase.school.gsonmodel;

/**
 *   基类gson实体类
 */
@SuppressWarnings("all")
public class BaseModel {
}
