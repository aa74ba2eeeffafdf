package com.garlazo.trainingbase.school.gsonmodel;

/**
 *  调课实体类
 */

public class GsonClSqModel {
}
