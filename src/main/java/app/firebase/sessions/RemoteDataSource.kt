package app.firebase.sessions

/**
 * The remote store of the user's recording sessions (SessionRepository, on Firestore).
 */
interface RemoteDataSource
