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
        // Only the first two parts are kept, so "a=b=c" gives a to b. An entry without the
        // delimiter gives no pair and is dropped. For a repeated key, the last value wins.
        it.split(keyValueDelimiter)
          .map { part -> part.trim() }
          .zipWithNext()
          .firstOrNull()
      }.toMap()
}
