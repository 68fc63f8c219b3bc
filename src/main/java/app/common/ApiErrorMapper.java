/*
 * Maps a throwable to one of the ResourceIds message constants for display. Network failures
 * (unknown host, socket timeout) give the network message and retrofit HttpException gives the
 * server message. The app's API exception is resolved by its error code: four codes give the
 * generic message, and the other listed codes and UNKNOWN give the server message. Everything else
 * gives the generic message.
 */
package app.common;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import app.di2.ResourceIds;

import jp.soldario.userapp.domain.error.SoldarioApiException;
import jp.soldario.userapp.domain.model.persist.api.soldario.SoldarioErrorCode;

import kotlin.NoWhenBranchMatchedException;

import retrofit2.HttpException;

/**
 * APIエラーをユーザー向けのメッセージに変換するクラス
 */
public abstract class ApiErrorMapper {

  public static final int toMessageRes(Throwable error) {
    int messageRes;
    // The conditional acts as a plain or, so either a failed host lookup or a socket timeout
    // yields NETWORK_ERROR.
    if (error instanceof UnknownHostException ? true :
            error instanceof SocketTimeoutException) {
      messageRes = ResourceIds.NETWORK_ERROR;
    } else if (error instanceof HttpException) {
      messageRes = ResourceIds.SERVER_ERROR;
    } else if (error instanceof SoldarioApiException) {
      SoldarioErrorCode code = ((SoldarioApiException) error).getError();
      // A null code makes this switch throw NullPointerException. Any enum constant not named in a
      // case reaches default and throws NoWhenBranchMatchedException instead of returning a
      // message.
      switch (code) {
        case E00001:
        case E00002:
        case E00003:
        case E00039:
          messageRes = ResourceIds.GENERIC_ERROR;
          break;
        case E00009:
        case E00011:
        case E00012:
        case E00013:
        case E00014:
        case E00015:
        case E00016:
        case E00017:
        case E00018:
        case E00019:
        case E00020:
        case E00021:
        case E00022:
        case E00023:
        case E00024:
        case E00025:
        case E00026:
        case E00027:
        case E00028:
        case E00029:
        case E00030:
        case E00031:
        case E00032:
        case E00033:
        case E00034:
        case E00035:
        case E00036:
        case E00037:
        case E00038:
        case E00040:
        case E00041:
        case E00044:
        case E00045:
        case E00046:
        case E00047:
        case E00048:
        case E00054:
        case E00055:
        case E00056:
        case E00057:
        case E00058:
        case E00060:
        case E00061:
        case E00062:
        case E00063:
        case UNKNOWN:
          messageRes = ResourceIds.SERVER_ERROR;
          break;
        default:
          throw new NoWhenBranchMatchedException();
      }
    } else {
      // This includes a null error, because instanceof is false for null.
      messageRes = ResourceIds.GENERIC_ERROR;
    }
    return messageRes;
  }
}
