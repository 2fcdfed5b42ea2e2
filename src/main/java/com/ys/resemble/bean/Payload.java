/*
 * Empty public class with no fields, constructors or methods.
 */
package com.ys.resemble.bean;

public class Payload {}
