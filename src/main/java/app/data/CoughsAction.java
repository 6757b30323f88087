package app.data;

/**
 * What the cough detection use case (app.sample.CoughsFetcher) is asked to do: start
 * (CoughsLoading), stop (CoughsEmpty) or detect the coughs of one recorded sample (GetCoughs).
 */
public abstract class CoughsAction {
}
