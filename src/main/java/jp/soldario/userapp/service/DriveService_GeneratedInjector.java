package jp.soldario.userapp.service;

/**
 * Hilt's injector of DriveService: the service component implements it.
 */
public interface DriveService_GeneratedInjector {
  void injectDriveService(DriveService service);
}
