/*
 * Uploads locally stored analytics rows in one batch. Rows are read through DBAdapter and grouped
 * by matching their urlsign column against each AppEvents value. Each row becomes a JSON object of
 * its non-empty fields, and the groups are joined into one JSON object keyed by camel-cased event
 * name. That payload is handed to a Task on a single-thread executor, and the sent rows are
 * deleted only if a result arrives within the wait. The database is closed before the network call
 * and reopened only for deletions, so it is not held open while waiting.
 */
package com.galvovex.sdk;

import android.content.Context;
import android.database.Cursor;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class AlarmReceiver {
    
	private static final String TAG = "REC";
	
	/**
	 * Drains every stored row into one batch request. Rows are grouped by AppEvents value, each
	 * batched row is deleted once the request returns a response, and the caller blocks for up
	 * to 5 seconds waiting for the response.
	 */
	public static void onReceive(Context context) {

		DBAdapter db = new DBAdapter(context);
		db.open();
		
		int count = 0;
		// Ids of every row placed in the payload; count always equals its size, and only these ids
		// are deleted after a successful send.
		List<Long> sentIds = new ArrayList<Long>();
		// events accumulates the comma-joined groups, for example
		// "appInit":[...],"articleClick":[...], and event holds the current enum value's string
		// form.
		String events = "",event="";
		Cursor c = null;
		
		try {
		
		c = db.getAllContacts();
		
		AppEvents[] aes = AppEvents.values();
		
		for(AppEvents ae:aes){
			 event=String.valueOf(ae);
			 String eventRows = "";
			 List<Long> eventIds = new ArrayList<Long>();
			
		// The same cursor is walked in full once per AppEvents value, so the work is rows times
		// enum values. A row whose urlsign matches no value is never sent and never deleted.
		while(c.moveToNext()){
           
  			if(event.equals(c.getString(c.getColumnIndex("urlsign")))){
  				
  			Map<String, Object> map = new HashMap<String, Object>();
		
			// id
			String id = c.getString(c.getColumnIndex("_id"));
			
			String uid = c.getString(c.getColumnIndex("uid"));

			// 软件 版本
			String ver = c.getString(c.getColumnIndex("v"));

			String mainVersion = c.getString(c.getColumnIndex("mainVersion"));

			// 栏目名称
			String cname = c.getString(c.getColumnIndex("cname"));

			// 文章 id
			String aid = c.getString(c.getColumnIndex("aid"));

			// 业务 id
			String bid = c.getString(c.getColumnIndex("bid"));
			
			// 被推荐的文章id、栏目id、视频id
			String rt = c.getString(c.getColumnIndex("rt"));
			
			// 铺位编号
			String rule_view = c.getString(c.getColumnIndex("rule_view"));
			
			// 被推荐的文章、栏目、视频参数
			String param_view = c.getString(c.getColumnIndex("param_view"));
			
			// 行数
			String row = c.getString(c.getColumnIndex("row"));
			
			// 推荐类型
			String rtype = c.getString(c.getColumnIndex("rtype"));
			
			// 规则类型
			String rule = c.getString(c.getColumnIndex("rule"));
			
			String etime = c.getString(c.getColumnIndex("etime"));
			String attrs = c.getString(c.getColumnIndex("attrs"));
			String separator = c.getString(c.getColumnIndex("separator"));
			String debug = c.getString(c.getColumnIndex("debug"));
			String chtype = c.getString(c.getColumnIndex("chtype"));
			String word = c.getString(c.getColumnIndex("word"));
			
		    String mediaName = c.getString(c.getColumnIndex("mediaName"));
		    
		    String mediaUrl = c.getString(c.getColumnIndex("mediaUrl"));
		    
		    String mediaType = c.getString(c.getColumnIndex("mediaType"));
		    
		    String coverPic = c.getString(c.getColumnIndex("coverPic"));
		    
		    String createTime = c.getString(c.getColumnIndex("createTime"));
		    
		    String eventType = c.getString(c.getColumnIndex("eventType"));
		    
		    String progress = c.getString(c.getColumnIndex("progress"));
		    
		    String duration = c.getString(c.getColumnIndex("duration"));
			
			// Only empty strings are skipped here; a null column value still passes this check and
			// is put into the map.
			if (!"".equals(uid)) {
				map.put("uid", uid);
			}
			if (!"".equals(ver)) {
				map.put("v", ver);
			}
			if (!"".equals(mainVersion)) {
				map.put("mainVersion", mainVersion);
			}
			if (!"".equals(cname)) {
				map.put("cname", cname);
			}
			if (!"".equals(aid)) {
				map.put("aid", aid);
			}
			if (!"".equals(rt)) {
				map.put("rt", rt);
			}
			if (!"".equals(rule_view)) {
				map.put("rule_view", rule_view);
			}
			if (!"".equals(param_view)) {
				map.put("param_view", param_view);
			}
			if (!"".equals(row)) {
				// A non-numeric row value throws here and ends the whole loop in the outer catch.
				// Groups already appended are still sent, but the current event's rows are dropped
				// from this batch and kept in the database.
				int row_i = Integer.parseInt(row);
				map.put("row", row_i);
			}
			if (!"".equals(rtype)) {
				map.put("rtype", rtype);
			}
			if (!"".equals(rule)) {
				map.put("rule", rule);
			}
			// Every event except nofavarticle sends attrs as a plain string. For nofavarticle, the
			// next block parses attrs as a JSON object and sends it under "keywords" instead.
			if("nofavarticle".equalsIgnoreCase(event)){
			}else {
				if (!"".equals(attrs)) {
					map.put("attrs", attrs);
				}
			}
			if("nofavarticle".equalsIgnoreCase(event)){
				if (!"".equals(attrs)) {
					JSONObject json_Account = null;
					
					// Text that is not valid JSON makes this parse throw, which ends collection in
					// the outer catch just like a bad row value.
					json_Account = JSONObject.parseObject(attrs);// 传的值直接复制就可
					
					map.put("keywords", json_Account);
		
				}
			}	
			if (!"".equals(separator)) {
				 map.put("separator", separator);
			}				
			if (!"".equals(debug)) {
				map.put("debug", debug);
			}
			if (!"".equals(chtype)) {
				map.put("chtype", chtype);
			}
			if (!"".equals(word)) {
				map.put("word", word);
			}
			if (!"".equals(mediaName)) {
				map.put("mediaName", mediaName);
			}
			if (!"".equals(mediaUrl)) {
				map.put("mediaUrl", mediaUrl);
			}
			if (!"".equals(mediaType)) {
				map.put("mediaType", mediaType);
			}
			if (!"".equals(coverPic)) {
				map.put("coverPic", coverPic);
			}
			if (!"".equals(createTime)) {
				map.put("createTime", createTime);
			}
			if (!"".equals(eventType)) {
				map.put("eventType", eventType);
			}
			if (!"".equals(progress)) {
				map.put("progress", progress);
			}
			if (!"".equals(duration)) {
				map.put("duration", duration);
			}
			
			SetParamsListSend spl = new SetParamsListSend();
			// etime and bid are not put into the map above; they are passed here, and the map is
			// replaced by whatever Listsetmap returns.
			map = spl.Listsetmap(context, event, etime, bid, map);
			
			String json = JSONObject.toJSONString(map);
		
			if(!"".equals(json)){
				// Joins row objects with commas so the group can be wrapped in brackets below, for
				// example {"a":1} and {"a":2} become {"a":1},{"a":2}.
				if(!"".equals(eventRows)){
					eventRows = eventRows +","+json;
				}else {
					eventRows = json;
				}	
			}
		
			long longId = Long.parseLong(id);
			
			// The row is removed only after the request below returns a response.
			eventIds.add(longId);
				
			}
			
		}
		
		String group = "";
		if (!"".equals(eventRows)) {
			// 事件名转换为接口使用的驼峰写法
			if (event.equals("appinit")) {
				event = "appInit";
			}
			if (event.equals("appclose")) {
				event = "appClose";
			}
			if (event.equals("columnclick")) {
				event = "columnClick";
			}
			if (event.equals("articleclick")) {
				event = "articleClick";
			}
			if (event.equals("articleShow")) {
				event = "articleShow";
			}
			if (event.equals("articlecomment")) {
				event = "articleComment";
			}
			if (event.equals("articlefavorite")) {
				event = "articleFavorite";
			}
			if (event.equals("articlereturn")) {
				event = "articleReturn";
			}
			if (event.equals("recshow")) {
				event = "recShow";
			}
			if (event.equals("articleshare")) {
				event = "articleShare";
			}
			if (event.equals("articleview")) {
				event = "articleView";
			}
			if (event.equalsIgnoreCase("nofavArticle")) {
				event = "nofavArticle";
			}
			if (event.equals("articlelike")) {
				event = "articleLike";
			}
			if (event.equals("articlesearch")) {
				event = "articleSearch";
			}
			if (event.equals("mediaplay")) {
				event = "mediaPlay";
			}
			// For appinit with two rows this yields "appInit":[{...},{...}], one member of the
			// outer object built for the data field.
			group = "\"" + event + "\":[" + eventRows + "]";
		}
		
		// 回到首行之前，下一个事件重新遍历所有记录
		c.moveToPosition(-1);
		
		// Ids and count are taken only for events that produced a group, so count matches the rows
		// actually in the payload.
		if (!"".equals(group)) {
			sentIds.addAll(eventIds);
			count = count + eventIds.size();
			if ("".equals(events)) {
				events = group;
			} else {
				events = events + "," + group;
			}
		}
		
	 }	
	} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (c != null){
				c.close();	
				
			}
		}
		
		// The database is closed even when collection failed, because the catch above swallows the
		// exception.
		db.close();

		// 一次性发送网络请求
		if (count > 0) {
			String appkey = DataAnalySdkInit.appid;

			// The timestamp is milliseconds since the epoch, sent as a decimal string.
			String t = new Date(System.currentTimeMillis()).getTime() + "";

			List<NameValuePair> datalist = new ArrayList<NameValuePair>();
			
			datalist.add(new BasicNameValuePair("appid", appkey));

			datalist.add(new BasicNameValuePair("dev", DeviceParam
					.newInstance(context).devId));
			datalist.add(new BasicNameValuePair("t", t));
			datalist.add(new BasicNameValuePair("count", String.valueOf(count)));
			// Wrapping the groups in braces turns them into a single JSON object, for example
			// {"appInit":[...],"recShow":[...]}.
			datalist.add(new BasicNameValuePair("data", "{"+events+"}"));
			
			ExecutorService exec = Executors.newSingleThreadExecutor();
			Future<String> future = exec.submit(new Task(
					UrlContents.batchcommit, datalist));
			String result = null;
			try {
				// A timeout, interruption or failed task leaves result null, so no rows are
				// deleted and they are collected again on the next call.
				result = future.get(5000, TimeUnit.MILLISECONDS); // 取得结果，同时设置超时执行时间为5秒。
			} catch (InterruptedException ie) {
				ie.printStackTrace();
			} catch (ExecutionException ex) {
				ex.printStackTrace();
			} catch (TimeoutException e) {
				e.printStackTrace();
			}
			// shutdown does not interrupt a task still running after a timeout, so that request
			// may still complete in the background while its rows remain stored.
			exec.shutdown();
			// Any non-null result counts as success; its content is not inspected before the rows
			// are deleted.
			if (result != null) {
				db.open();
				for (Long sentId : sentIds) {
					db.deleteContact(sentId);
				}
				db.close();
			}
		}
	}
}
