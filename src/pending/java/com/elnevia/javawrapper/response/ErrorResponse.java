package com.elnevia.javawrapper.response;

import y4.d_2;

/**
 * Response class holding an API error
 */

public class ErrorResponse {

  /**
   * Unlike the other responses this class does not extend Response. Nothing here assigns error, so
   * getError can return null.
   */
  private APIError error;

    public APIError getError() {
        return error;
    }

    @Override
    public String toString() {
      return new d_2().g().b().r(this);
    }
}
