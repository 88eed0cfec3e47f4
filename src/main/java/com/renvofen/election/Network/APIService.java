/*
 * Retrofit turns each method into a GET on the path given at call time, resolved against the base
 * URL of the Retrofit instance that creates the service, and sends the map as request headers. The
 * Gson converter decodes the body into the stated model. Nothing is sent until the caller enqueues
 * or executes the returned Call.
 */
package com.renvofen.election.Network;

import com.renvofen.election.model.BigFights.ModelBigFight;
import com.renvofen.election.model.History.HistoryResponse;
import com.renvofen.election.model.PartyWise.ModelPartyWise;
import com.renvofen.election.model.kerala.KeralaCandidateConsituencyResponse;
import com.renvofen.election.model.kerala.KeralaResultResponse;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Url;

/**
 * Results feeds. Every call takes its feed URL and the MobFeedAuth header.
 */
public interface APIService {

    @GET
    Call<KeralaCandidateConsituencyResponse> getResultByConstituent(@Url String url, @HeaderMap Map<String, String> headers);

    /**
     * The body is a JSON array of constituencies; KeralaTrendFragment builds each constituency's
     * own feed path from it.
     */
    @GET
    Call<List<KeralaCandidateConsituencyResponse>> getConstituencies(@Url String url, @HeaderMap Map<String, String> headers);

    @GET
    Call<KeralaResultResponse> getKeralaResult(@Url String url, @HeaderMap Map<String, String> headers);

    @GET
    Call<HistoryResponse> getHistory(@Url String url, @HeaderMap Map<String, String> headers);

    @GET
    Call<List<ModelPartyWise>> getPartyWise(@Url String url, @HeaderMap Map<String, String> headers);

    @GET
    Call<List<ModelBigFight>> getBigFights(@Url String url, @HeaderMap Map<String, String> headers);
}
