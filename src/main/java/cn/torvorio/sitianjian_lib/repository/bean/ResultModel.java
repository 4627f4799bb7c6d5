/*
 * Base shape of server responses: an integer result code and a message, with JSON conversion
 * through Gson. Subclasses inherit isError, which treats any non-zero result as failure, and
 * getErrorMessage, which returns msg.
 */
package cn.torvorio.sitianjian_lib.repository.bean;

import com.google.gson.Gson;

public class ResultModel {
    public int result;
    public String msg;

    public static ResultModel parseJsonString(String jsonString){
        Gson gson = new Gson();
        return gson.fromJson(jsonString, ResultModel.class);
    }

    public String toJsonString(){
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    public int getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * A missing result key leaves 0, which reads as success.
     */
    public boolean isError(){
        return result != 0;
    }
    public String getErrorMessage(){ return this.msg;}
}
