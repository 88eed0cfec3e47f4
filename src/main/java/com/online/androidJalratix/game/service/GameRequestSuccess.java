package com.online.AndroidJalratix.game.service;

import com.online.quizGame.data.model.user.ContestUser;

import com.android.volley.Response;
import com.online.AndroidJalratix.game.service.events.GameSuccessEvent;
import com.squareup.otto.Bus;

import java.util.Map;

/**
 * Class to handle success listener upon completion of the request.
 * Actual response is handled here. After parsing, the appropriate result is posted to the event bus
 *
 *
 */
public class GameRequestSuccess<T> implements Response.Listener<T> {
    public int requestId;
    private Bus _eventBus;
    private Map<String,String> header;
    private Map<String,String> params;
    private Object sender;
    /**
     * @param eventBus Event bus to post the event after completion (success or error)
     * @param requestId Unique request id to differentiate between simultaneous requests
     */
    public GameRequestSuccess(Bus eventBus,int requestId,Object sender) {
        this.requestId=requestId;
        _eventBus = eventBus;
        this.sender=sender;
    }

    /**
     * Every branch, including the fallback, posts the same GameSuccessEvent with this id and
     * sender, so every response type reaches the bus unchanged.
     */
    @Override
    public void onResponse(T t) {
        try {
            // Types are compared by simple name only, so a class with the same name in another
            // package also matches.
            if (t.getClass().getSimpleName().equals(GameInitialResponseWithoutLogin.class.getSimpleName())) {
                GameSuccessEvent successEvent = new GameSuccessEvent(requestId, t,sender);
                _eventBus.post(successEvent);
            }else if (t.getClass().getSimpleName().equals(ContestUser.class.getSimpleName())) {
                GameSuccessEvent successEvent = new GameSuccessEvent(requestId, t,sender);
                _eventBus.post(successEvent);
            }
            else if (t.getClass().getSimpleName().equals(ShakeGameModelClass.class.getSimpleName())) {
                GameSuccessEvent successEvent = new GameSuccessEvent(requestId, t,sender);
                _eventBus.post(successEvent);
            }
            else if (t.getClass().getSimpleName().equals(WinnersListResponse.class.getSimpleName())) {
                GameSuccessEvent successEvent = new GameSuccessEvent(requestId, t,sender);
                _eventBus.post(successEvent);
            }
            else if (t.getClass().getSimpleName().equals(MyContestsResponse[].class.getSimpleName())) {
                GameSuccessEvent successEvent = new GameSuccessEvent(requestId, t,sender);
                _eventBus.post(successEvent);
            }
            else {
                GameSuccessEvent successEvent = new GameSuccessEvent(requestId, t,sender);
                _eventBus.post(successEvent);
            }
         // posting the success result to the event bus

        } catch (NullPointerException e){
            e.printStackTrace();

        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
