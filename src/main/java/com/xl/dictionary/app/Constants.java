package com.xl.dictionary.app;

/**
 * Month names indexed by Calendar.MONTH, January first.
 */
public class Constants {

  public static final String[] months = {"January", "February", "March", "April", "May", "June",
      "July", "August", "September", "October", "November", "December"};
}
