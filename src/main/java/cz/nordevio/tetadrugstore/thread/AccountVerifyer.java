/*
 * Checks a customer login off the UI thread, either by username and password or by card number
 * with name and surname, depending on the constructor used. The background step fetches the server
 * response through WebParser and decides from it whether login succeeded. On success it passes the
 * parsed coupons to the listener. The boolean result is then delivered on the UI thread.
 */
package cz.nordevio.tetadrugstore.thread;

import android.os.AsyncTask;

import cz.nordevio.tetadrugstore.listener.OnLoginResponseRecieved;
import cz.nordevio.tetadrugstore.parser.WebParser;

public class AccountVerifyer extends AsyncTask<Void, Void, Boolean> {

    private OnLoginResponseRecieved listener;
    private boolean isClassicAuthentication;
    //username authentication
    private String username;
    private String password;
    //card number, name, surname authentication
    private String cardNumber;
    private String name;
    private String surname;

    public AccountVerifyer(OnLoginResponseRecieved listener, String username, String password) {
        this.listener = listener;
        isClassicAuthentication = true;
        this.username = username;
        this.password = password;
    }

    public AccountVerifyer(OnLoginResponseRecieved listener, String cardNumber, String name, String surname){
        this.listener = listener;
        isClassicAuthentication = false;
        this.cardNumber = cardNumber;
        this.name = name;
        this.surname = surname;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try{
            String response;
            if(isClassicAuthentication){
                response = WebParser.get().getLoginResponse(username, password);
            }else{
                response = WebParser.get().getAlternativeLoginResponse(cardNumber, name, surname);
            }
            boolean out =  WebParser.get().checkLoginSucceded(response);
            if(out && listener != null){
                // This runs on the background thread, before onLoginResponseRecieved is called.
                listener.onUserCouponSetRecieved(WebParser.get().parseCoupons(response));
            }

            return out;
        } catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    @Override
    protected void onPostExecute(Boolean result){
        if(listener != null){
            listener.onLoginResponseRecieved(result);
        }
    }
}
