package jp.soldario.userapp.service;

/**
 * Hilt's injector of FcmMessageService: the service component implements it.
 */
public interface FcmMessageService_GeneratedInjector {
  void injectFcmMessageService(FcmMessageService service);
}
