package app.account;

import java.util.Map;

import apiresult.ApiResponse;

/**
 * Endpoints served from the gateway host that UserSoundRepository passes to buildApi.
 */
public interface UserService {
    @apimeta.PostTo("/migrate_user")
    Object migrateUser(@apimeta.JsonBody Map<String, String> map, coroutine.Wrapper<? super ApiResponse<basics.Done>> wrapper);

    @apimeta.PostTo("/delete_user")
    Object deleteUser(@apimeta.JsonBody Map<String, String> map, coroutine.Wrapper<? super ApiResponse<Object>> wrapper);
}
