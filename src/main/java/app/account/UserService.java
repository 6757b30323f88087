/*
 * Retrofit suspend endpoints for migrating and deleting a user, each POSTing a string-to-string
 * map as the request body.
 */
package app.account;

import java.util.Map;

import retrofit2.Response;

public interface UserService {
    @retrofit2.http.POST("/migrate_user")
    Object migrateUser(@retrofit2.http.Body Map<String, String> map, kotlin.coroutines.Continuation<? super Response<basics.Done>> wrapper);

    /**
     * The response body type is Object, so any parsed reply is accepted.
     */
    @retrofit2.http.POST("/delete_user")
    Object deleteUser(@retrofit2.http.Body Map<String, String> map, kotlin.coroutines.Continuation<? super Response<Object>> wrapper);
}
