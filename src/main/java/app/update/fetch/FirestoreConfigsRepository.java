/*
 * App-update repository holding a required config data source and the default FirebaseFirestore
 * instance, which is taken once when the repository is built.
 */
package app.update.fetch;

import com.google.firebase.firestore.FirebaseFirestore;

import remoteconfig.ConfigSource;

import repository.AppUpdatesRepository;

import app.display.Checks;

public final class FirestoreConfigsRepository implements AppUpdatesRepository {
   public final ConfigSource configsDataSource;
   public final FirebaseFirestore firestore;

   public FirestoreConfigsRepository(ConfigSource configsDataSource) {
      Checks.checkNotNullParameter(configsDataSource, "configsDataSource");
      this.configsDataSource = configsDataSource;
      // getInstance returns the default app's shared Firestore instance, so every repository
      // refers to the same client.
      this.firestore = FirebaseFirestore.getInstance();
   }
}
