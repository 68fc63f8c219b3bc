/*
 * Holds a ModelFileStorage alongside a logger and three static directory names built from one
 * pattern, one each for translate, custom and base models.
 */
package ml.model.files;

import mlkit.ModelFileStorage;

import com.google.android.gms.common.internal.GmsLogger;

public class MlKitModelFiles {
   public static final String baseModelDir;
   public static final GmsLogger logger;
   public static final String customModelDir;
   public static final String translateModelDir;
   public final ModelFileStorage storage;

   static {
      logger = new GmsLogger("ModelFileHelper", "");
      // Each call fills the %s slot. For example, custom gives com.google.mlkit.custom.models.
      translateModelDir = String.format("com.google.mlkit.%s.models", "translate");
      customModelDir = String.format("com.google.mlkit.%s.models", "custom");
      baseModelDir = String.format("com.google.mlkit.%s.models", "base");
   }

   public MlKitModelFiles(ModelFileStorage modelFileStorage) {
      this.storage = modelFileStorage;
   }
}
