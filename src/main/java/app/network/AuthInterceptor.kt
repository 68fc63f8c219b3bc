/*
 * Fails any request whose first path segment needs authentication but that carries no non-empty
 * Authorization header, before the request is sent.
 */
package app.network

import okhttp3.Interceptor
import okhttp3.Response

/**
 * AuthInterceptor
 * 認証が必要なエンドポイントにおいてヘッダーに必要な情報を含んでいるか検証
 */
class AuthInterceptor : Interceptor {

  override fun intercept(chain: Interceptor.Chain): Response {
    val url = chain.request().url
    val endpoint = url.pathSegments.firstOrNull()
    // check throws IllegalStateException. For example, /launch_config/v2 passes without a header,
    // while /user/info without one throws.
    check(
      // パスが空の場合は検証しない
      endpoint.isNullOrEmpty() ||
        // 認証不要なAPI
        endpoint in unauthenticatedEndpoints ||
        // ヘッダーにAuthorizationが含まれていること
        !chain.request().header("Authorization").isNullOrEmpty()
    ) { "'$endpoint' API requires Authorization header to invoke." }
    return chain.proceed(chain.request())
  }

  companion object {

    private val unauthenticatedEndpoints = setOf(
      "decrypt_key",
      "area_section_list",
      "launch_config"
    )
  }
}
