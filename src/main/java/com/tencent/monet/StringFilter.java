/*
 * Predicate that decides whether a given string value is accepted.
 */
package com.tencent.monet;

public interface StringFilter
{
  boolean accept(String value);
}
