/*
 * Declares an empty class that carries only the @BindingBuildInfo annotation.
 */
package com.xl.apps.offline.english.dictionary;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {}
