/*
 * Wraps the core Service for this app. The constructor builds a Service whose callbacks forward to
 * this object's abstract onStart, onSuccess and onFailure. Before onSuccess is called, the success
 * string is parsed into JsonData with AppApplication.gson. The constructor then sends the request
 * immediately. VolleyType picks the call: 0 for GetVolley, 1 for PostVolley and 2 for PostAsync;
 * any other value sends nothing.
 */
package com.meltavan.xdparent.service;

import com.meltavan.core.service.Service;
import com.meltavan.core.start.AppApplication;
import com.meltavan.core.utils.MyActivity;
import com.meltavan.xdparent.api.JsonData;

import java.util.Map;

/**
 * 网络接口（业务逻辑）
 *
 */

public abstract class MyService {
    public abstract void onStart();

    public abstract void onSuccess(JsonData result);

    public abstract void onFailure(Throwable throwable);

    public MyService(MyActivity activity, int VolleyType, final String url, Map<String, String> map){
        Service service=new Service(activity) {
            @Override
            public void onMyStart() {
                MyService.this.onStart();
            }

            @Override
            public void onMySuccess(String result) {
                // Subclasses never see the raw response string, only the parsed JsonData.
                JsonData data=AppApplication.gson.fromJson(result, JsonData.class);
                MyService.this.onSuccess(data);
            }

            @Override
            public void onMyFailure(Throwable throwable) {
                MyService.this.onFailure(throwable);
            }
        };

        switch (VolleyType){
            case 0:{
                service.GetVolley(url);
                break;
            }
            case 1:{
                service.PostVolley(url,map);
                break;
            }
            case 2:{
                service.PostAsync(url,map);
                break;
            }
        }
    }
}
