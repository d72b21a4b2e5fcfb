package com.stepstone.base.util

import toothpick.InjectConstructor

@InjectConstructor
class AuthCookieParser {
  /**
   * Parses cookie string into map of key-value pairs.
   */
  fun parseCookies(cookie: String, keyValueDelimiter: String = "=", entryDelimiter: String = ";"): Map<String, String> =
    cookie.split(entryDelimiter)
      .mapNotNull {
        // The entry is split at the first delimiter only, so "a=b=c" gives a to "b=c". An entry without the
        // delimiter gives no pair and is dropped. For a repeated key, the last value wins.
        it.split(keyValueDelimiter, limit = 2)
          .map { part -> part.trim() }
          .zipWithNext()
          .firstOrNull()
      }.toMap()
}
