/*
 * Central table of server addresses for the app's HTTP calls: a few fixed literals, then a host
 * list URLS from which every other endpoint is built by joining a base to a service path. The base
 * is either NOW_URL or URLS[1] written out, and both resolve to the same entry, so this class
 * reads only index 1. Because the derived strings depend on an array element, they are not
 * compile-time constants. They are assembled once when the class initializes, and callers read
 * them from this class at run time instead of having them copied in. Most endpoints end in ? so
 * that a query string can follow directly.
 */
package com.Symevia.newteam;

/**
 * 公共的config参数类
 *
 */
public class AppConfig {
	/***************************网络地址**********************************************************/
	public static final String APK_DOWNLOAD = "http://downloads.example/Common/download/android/user"; //软件下载地址

	/**
	 * PIC_URL, MALL_PIC_URL and VERSION_PIC_URL are plain literals and therefore compile-time
	 * constants, so javac copies their values into any class that reads them. Editing them means
	 * recompiling those readers as well, and they do not follow a change to URLS or NOW_URL.
	 */
	public static final String PIC_URL = "http://203.0.113.10:8888/SymeVia_service/"; 							// 图片地址    相对路径

	/**
	 * Image base for the store section; it ends in a slash, so a relative image path with no
	 * leading slash joins it directly.
	 */
	public static final String MALL_PIC_URL = "http://203.0.113.10:8888/EStore-app-boss/"; 				// 海淘商场图片地址

	/**
	 * Unlike PIC_URL, this base has no trailing slash, so whatever is appended must supply its own
	 * leading slash to form a valid path.
	 */
	public static final String VERSION_PIC_URL = "http://203.0.113.10:8888/SymeVia_service";                                   // 帖子顶部头像地址

	/**
	 * These three point at an outside host rather than the app's own servers, so they stay as full
	 * literals and are unaffected by which URLS entry is selected; the location and show forms end
	 * in ? for their parameters.
	 */
	public static final String VERSION_LOCAL_HOSPITAL = "http://www.tngou.net/api/hospital/location?";     // 按位置查询医院
	/**
	 * Picture base on the same outside host; it has neither a trailing slash nor a ?, so the
	 * appended image path supplies its own separator.
	 */
	public static final String VERSION_LOCAL_HOSPITAL_PIC = "http://tnfs.tngou.net/image";               // 医院图片地址
	/**
	 * Detail lookup on the same host; the trailing ? lets the detail query parameters follow
	 * directly.
	 */
	public static final String VERSION_LOCAL_SHOW = "http://www.tngou.net/api/hospital/show?";             // 医院详情

	/**
	 * Candidate server roots in a fixed order; index 1 is the only one read here, both through
	 * NOW_URL and through the many URLS[1] expressions below. Not every entry ends in a slash, so
	 * selecting a different one changes how the relative paths join. The array must stay declared
	 * above NOW_URL and above every constant that uses it, because Java rejects a simple-name
	 * forward reference in a static field initializer. Replacing an element at run time has no
	 * effect on the endpoints, which are concatenated only once, during class initialization.
	 */
	public static final String[] URLS =  {"http://192.168.1.202:8888/","http://203.0.113.10:8888/","http://192.168.1.202:5555/","https://192.168.1.202:8444/","http://192.168.1.202:8111/","http://192.168.1.202:8222","http://192.168.1.202:9229/"};

	/*********************************配置服务器网络连接*******************************************************/
	public static final String NOW_URL = URLS[1];

	/**********************************************************医生*****************************************/
	public static final String QUERY_DOC =NOW_URL+"/SymeVia_service/app/expert/searchDoctors?";            //加号条件查询专家
	/**
	 * Doctor search and login are built on NOW_URL, whereas most blocks below name URLS[1]
	 * directly. Changing the index in NOW_URL therefore moves these two and the consultation block
	 * at the end to another server, while every URLS[1] endpoint stays where it is.
	 */
	public static final String LOGIN_URL= NOW_URL+"/SymeVia_service/app/manager/account/user/login?";       //登录
	/*********************************360圆梦免费活动*******************************************************/
	public static final String CHECK_CAN_GET_GIFT= URLS[1]+"SymeVia_service/app/giftorders/selectUser?";    //查询用户是否有资格拥有领取礼品数量
	/**
	 * The gift-activity endpoints share one prefix on URLS[1]; their relative paths carry no
	 * leading slash because that root already ends in one.
	 */
	public static final String IS_ALREAD_GET= URLS[1]+"SymeVia_service/app/giftorders/checkUserGift?";       //查询用户是否 领取过礼品
	public static final String CHECKTIME=URLS[1]+"SymeVia_service/app/giftorders/checkTime?";                //查询时间
	public static final String CHECK_GIFT_DETAILS=URLS[1]+"SymeVia_service/app/giftorders/showImage?";       //查看领奖明细
	public static final String CHECK_MY_GIFT_DETAILS=URLS[1]+"SymeVia_service/app/giftorders/checkUserorder?";      //查看个人领奖明细
	public static final String GET_MY_GIFT_NUM=URLS[1]+"SymeVia_service/app/giftorders/addorder?";               //领取个人礼品
	/**
	 * Unlike its neighbours, this path has no trailing ?, so the string is a complete request URL
	 * as it stands; any parameters would need the ? added after it.
	 */
	public static final String GET_EVENTDATE=URLS[1]+"SymeVia_service/app/giftorders/activityTime";              //获取活动开始时间
	/**
	 * Payment endpoint that sits directly under the service's own pay path rather than under the
	 * gift-order path used just above, even though it is grouped in this block.
	 */
	public static final String WXPAY_WAY=URLS[1]+"SymeVia_service/weixin/pay?";                                  //微信支付新接口
    
	/*************************************婚前检查********************************************************/
	public static final String PREMARITAL_CHECKUP=URLS[1]+"SymeVia_service/preInterface/getResult?";        //根据类型获取结果

	/**********************************E店接口********************************************************************/
	public static final String ESTORE_APP_CONTROLLER=URLS[1]+
			"EStore-app-boss/app/index/Advert/getShopAdvert?";//广告分类
	/**
	 * Each store endpoint sits under the store service path on URLS[1] and is split over two
	 * lines, with the concatenation finished on the second, so a path edit belongs on the
	 * continuation line.
	 */
	public static final String ESORE_APP_HOTGOODS=URLS[1]+
			"EStore-app-boss/app/index/ModelShop/getindexShowShop?";//所有热销商品
	public static final String ESORE_APP_CATEGORY=URLS[1]+
			"EStore-app-boss/app/index/SecondClass/getSecoundClassList?";//查询二级参数获取商品id
	public static final String ESORE_APP_GETMORESHOP=URLS[1]+
			"EStore-app-boss/app/index/ModelShop/getMoreShop?";//显示更多
	public static final String ESORE_APP_RECOMMENDSEACH=URLS[1]+
			"EStore-app-boss/app/index/Search/recommendSeach?";//搜索头条 推荐
	public static final String ESORE_APP_HOTSEACH=URLS[1]+
			"EStore-app-boss/app/index/Search/hotSeach?";//热搜 显示
	/**
	 * This builds exactly the same URL as USER_GETDEFAULTADDRESS further down, so either constant
	 * reaches that endpoint, and editing one path leaves the other unchanged.
	 */
	public static final String USER_SHOUHUO_ADDRESS=URLS[1]+
			"EStore-app-boss/app/address/getDefaultAddress?";//查收货地址
	public static final String USER_RECVIVE_LIST=URLS[1]+
			"EStore-app-boss/app/address/getAddressList?";//收货地址列表
	public static final String USER_RECVIVE_UPDATESHOPCART=URLS[1]+
			"EStore-app-boss/app/shopCart/updateShopCart?";//更新购物车（添加商品到购物车）
	public static final String USER_RECVIVE_SHOPCARTLISTBYUSERID=URLS[1]+
			"EStore-app-boss/app/shopCart/shopCartListByuserId?";//显示购物车
	public static final String USER_RECVIVE_SDELSHOPCART=URLS[1]+
			"EStore-app-boss/app/shopCart/delShopCart?";//删除购物车
	public static final String USER_RECVIVE_SHOWSHOPBYID=URLS[1]+
			"EStore-app-boss/app/shop/showShopById?";//查询一个商品
	public static final String USER_RECVIVE_GETSHOPPARAMETER=URLS[1]+
			"EStore-app-boss/app/shop/getShopParameter?";//查询商品参数
	public static final String USER_RECVIVE_SHOWSHOPS=URLS[1]+
			"EStore-app-boss/app/shop/showShops?";//查询商品图片
	public static final String USER_RECVIVE_SHOWMOREGOODS=URLS[1]+
			"EStore-app-boss/app/shop/showMoreGoods?";//查询更多热销 商品
	public static final String USER_RECVIVE_GETALLGOODSCOMMENT=URLS[1]+
			"EStore-app-boss/app/shop/getAllGoodsComment?";//查询评论列表信息
	public static final String USER_SEARCHRESULT=URLS[1]+
			"EStore-app-boss/app/index/Search/searchShop?";//搜索搜索结果
	public static final String USER_ADDADDRESS_NET=URLS[1]+
			"EStore-app-boss/app/address/addAddress?";//添加收货地址
	public static final String USER_SETDEFAULTADDRESS=URLS[1]+
			"EStore-app-boss/app/address/setDefaultAddress?";//设置默认收货地址
	public static final String USER_GETDEFAULTADDRESS=URLS[1]+
			"EStore-app-boss/app/address/getDefaultAddress?";//获取默认收货地址
	public static final String USER_GETSTORE=URLS[1]+
			"EStore-app-boss/app/store/getShowStore?";//查询店铺信息
	public static final String USER_SELECTALLORDER=URLS[1]+
			"/EStore-app-boss/app/order/selectAllOrder?";//查询所有订单
	public static final String USER_COLLECTGOODLISTS=URLS[1]+
			"/EStore-app-boss/app/getCollectByuserId?";//根据用户id查询 收藏商品
	public static final String USER_COLLECTSHOPS=URLS[1]+
			"EStore-app-boss/app/store/getAttentionByuserId?";//根据用户Id查询 收藏店铺
	public static final String USER_DELETEADDRESS=URLS[1]+
			"EStore-app-boss/app/address/delAddress?";//根据收货地址id删除 收货地址
	public static final String USER_COLLECTGOODS=URLS[1]+
			"EStore-app-boss/app/collectByuserId?";//收藏商品
	/**
	 * This ends in addOrderList with no ?, unlike USER_ADDOADDORDERT near the end of the class,
	 * which targets the separate addOrder? path; the two are distinct endpoints.
	 */
	public static final String USER_ADDORDER=URLS[1]+
			"EStore-app-boss/app/order/addOrderList";//添加订单
	public static final String USER_DELORDER=URLS[1]+
			"EStore-app-boss/app/order/delOrder?";//删除订单
	public static final String USER_ABOLISHORDER=URLS[1]+
			"EStore-app-boss/app/order/abolishOrder?";//废除订单
	public static final String USER_EXCHANGEADDRESS=URLS[1]+
			"EStore-app-boss/app/address/updateAddress?";//收货地址修改
	public static final String USER_CHECKORDER=URLS[1]+
			"EStore-app-boss/app/order/selectOrderByorderId?";//订单详情
	/**
	 * Store-side payment endpoint, separate from WXPAY_WAY and WEIXINPAY_CHONGZHI, which are built
	 * on the other service path.
	 */
	public static final String USER_TENPAY      =URLS[1]+
			"EStore-app-boss/app/order/tenpay?";//微信支付
	public static final String USER_GETGOODSLISTBYSCLASS      =URLS[1]+
			"EStore-app-boss/app/index/SecondClass/getGoodsListBysClass?";//根据小类id获取图片
	/**
	 * Balance endpoint at the cart level under shopCart; USER_ONESHOPBALANCE on the next line
	 * targets a different balance path under shop.
	 */
	public static final String USER_SHOPCARTBALANCE     =URLS[1]+
			"EStore-app-boss/app/shopCart/shopCartBalance?";//商店购物车结算
	public static final String USER_ONESHOPBALANCE=URLS[1]+
			"EStore-app-boss/app/shop/oneShopBalance?";
	public static final String USER_SELECTACTIVITYLIST =URLS[1]+
			"EStore-app-boss/app/index/ActivityList/selectActivityList?";
	public static final String ESORE_APP_EVALUATEORDER =URLS[1]+
			"EStore-app-boss/app/order/evaluateOrder?";                                   //订单评价
	public static final String USER_MAKESURERECEIVER =URLS[1]+
			"EStore-app-boss/app/order/confirmOrder?";                                   //订单确认签收
	/**
	 * This and the next two cover the first-level, second-level and third-level category paths,
	 * each one taking the id of the level above as its query parameter, per their comments.
	 */
	public static final String ESORE_APP_STORE_GETFIRSTCLASSLIST =URLS[1]+
			"EStore-app-boss/app/index/FirstClass/getFirstClassList?";                   //商品商店大类显示
	public static final String ESORE_APP_GETCLASSBYFIRSTCLASSID =URLS[1]+
			"EStore-app-boss/app/index/SecondClass/getclassByfirstClassId?";           //根据大类二级id  查询小类id图片名字
	public static final String ESORE_APP_GETGOODSLISTBYTHREECLASSID =URLS[1]+
			"EStore-app-boss/app/index/SecondClass/getGoodsListBythreeClassId?";     //根据小类id 查询商品

	/*****************************************************************************************医学讲座*************/

	public static final String VERSION_GETINFOCAROUSEL = URLS[1]+
			"/SymeVia_service/app/info/Carousel/getInfoCarousel?";                    //医学讲座轮播
	/**
	 * The lecture, news and forum endpoints below are joined onto URLS[1] just like the store
	 * block, so they all move together when that index changes.
	 */
	public static final String VERSION_NEWSBULLETINLIST = URLS[1]+
			"/SymeVia_service/app/setup/newsBulletin/newsBulletinList?";              //医学讲座公告
	public static final String VERSION_SELECTPOSTDOCTOR = URLS[1]+
			"/SymeVia_service/app/info/postDoctorlectures/selectPostDoctorlecturesListThreeUV?"; //大家都在说轮播信息医学讲座
	public static final String VERSION_SELECTPOSTDOCTORLECTURESLISTUVBYPAGE = URLS[1]+
			"/SymeVia_service/app/info/postDoctorlectures/selectPostDoctorlecturesListUVByPage?";          //大家都在说列表信息分页
	/*****************************************************************************************新闻*********************/
	public static final String NEWS_CLASSIFICATION = URLS[1]+
			"/SymeVia_service/app/info/news/getNewClassify?";                        //新闻 分类
	/**
	 * Column listing for health education; HEALTH_COLUMN further down fetches the HTML page for a
	 * column through getEducateColumnHtml instead.
	 */
	public static final String NEWS_REUTERSHEALTH =URLS[1]+
			"/SymeVia_service/app/info/news/getEducateColumn?";                      //健康教育栏目
	public static final String NEWS_DEFRIENT =URLS[1]+
			"/SymeVia_service/app/info/news/getNewsListBycode?";                     //按 类别id 分页查询新闻
	public static final String NEWS_ROLLING =URLS[1]+
			"/SymeVia_service/app/info/news/getRollNewsBycode?";                     //新闻 头条 滚动
	public static final String VERSION_ADDUSERQUESTION = URLS[1]+
			"/SymeVia_service/app/user/question/addUserQuestion?";                  //医学讲座 免费咨询
	/***************************************************************************************论坛***********/
	public static final String VERSION_SELECTHOTFORUM = URLS[1]+
			"/SymeVia_service/app/setup/bbsForum/selectHotForum?";                    //热门版块
	public static final String VERSION_SELECTHOTNOTEBYPARMS = URLS[1]+
			"/SymeVia_service/app/setup/bbsNote/selectHotNoteByParms?";               //轮询栏目信息
	public static final String VERSION_SELECTLISTFORUM =URLS[1]+
			"/SymeVia_service/app/setup/bbsForum/selectListForum?";                 //查询所有的帖吧
	public static final String VERSION_SELECTSTATUS = URLS[1]+
			"/SymeVia_service/app/setup/bbsForum/selectStatus?";                    //查询用户是否关注该版块
	public static final String VERSION_INSERTBBSNOTE= URLS[1]+
			"/SymeVia_service/app/setup/bbsNote/insertBbsNote?";                    //发表新帖方法
	/**
	 * Its path requests HTML for a news item, while the surrounding forum paths return listing and
	 * status data.
	 */
	public static final String NEWS_PARTICULARS = URLS[1]+
			"/SymeVia_service/app/info/news/getNewsHtml?";                           //新闻详细页面
	public static final String VERSION_SELECTBBSNOTEBYID = URLS[1]+
			"/SymeVia_service/app/setup/bbsNote/selectBbsNoteById?";      	         //通过帖子id查询帖子
	public static final String VERSION_SELECTBNREPLYBYIDANDPAGE = URLS[1]+
			"/SymeVia_service/app/setup/bbsNoteReply/selectBNReplyByIdAndPage?";     //主题详情评论信息
	public static final String VERSION_GETBBSNOTEHTML = URLS[1]+
			"/SymeVia_service//app/setup/bbsNote/getBbsNoteHtml?";                    //主题本文详情
	public static final String VERSION_GETDOCTORLECTURESHTML = URLS[1]+
			"/SymeVia_service/app/info/postDoctorlectures/getDoctorlecturesHtml?";  //大家都在说文章详情
	public static final String VERSION_ADDANDDELETEATTENTION = URLS[1]+
			"/SymeVia_service/app/setup/bbsForum/addandDeleteAttention?";           //关注与取消关注
	public static final String VERSION_SELECTFORUMTITLE = URLS[1]+
			"/SymeVia_service/app/setup/bbsForum/selectForumTitle?";               //搜索框搜索 查询
	/********************************************/
	public static final String COLLECTION_NEWS = URLS[1]+
			"/SymeVia_service/app/info/newsCollect/getNewsCollectByUserIdByPage?";    //默认收藏新闻
	public static final String COLLECTION_INTERECT= URLS[1]+
			"/SymeVia_service/app/setup/bbsNoteCollect/getBNCollectByUserId?";        //默认收藏论坛
	public static final String COLLECTION_YIXUEJIANGZHUO = URLS[1]+
			"/SymeVia_service/app/info/postUserCollect/getPostUserCollectByUserIdByPage?";            //默认收藏医学讲座
	public static final String  COLLECTION_INSERTBBSNOTEREPORT = URLS[1]+
			"/SymeVia_service/app/setup/bbsNoteReport/insertBbsNoteReport?";          //帖子举报
	public static final String COLLECTION_INSERTBBSNOTEREPLY  = URLS[1]+
			"/SymeVia_service/app/setup/bbsNoteReply/insertBbsNoteReply?";            //发送评论信息
	public static final String VERSION_ASKQUESTION  = URLS[1]+
			"/SymeVia_service/app/user/question/selectUserQuestionInfoByIdByPage?";   //我要问医生问题查询
	public static final String VERSION_ASKQUESTIONDATA = URLS[1]+
			"/SymeVia_service/app/user/question/selectDoctorReplyInfoByPage?";        //我要问医生回复查询
	public static final String VERSION_SELECTFROMBBS  = URLS[1]+
			"/SymeVia_service/app/setup/bbsNote/listNoteByUserAndByPage?";          //大家都在说--我的帖子信息
	public static final String DELETE_TOPICBBS  = URLS[1]+
			"/SymeVia_service/app/setup/bbsNote/updateBNStatusById?"    ;             //大家都在说我的帖子删除
	public static final String COLLECTION_UPDATEBBSNOTELIKE = URLS[1]+
			"/SymeVia_service/app/setup/bbsNoteLike/updateBbsNoteLike?";              //论坛点赞
	public static final String COLLECTION_UPDATEBBSNOTECOLLECT =URLS[1]+
			"/SymeVia_service/app/setup/bbsNoteCollect/updateBbsNoteCollect?";       //帖子收藏
	public static final String VERSION_ASKBBS = URLS[1]+
			"/SymeVia_service/app/setup/bbsNoteReply/listReplyByUserAndByPage?";     //我参与评论的主题
	public  static final String DELETE_PINGLUN = URLS[1]+
			"/SymeVia_service/app/setup/bbsNoteReply/updateBNRStatusById?";          //我的回复主题--》删除参与的讨论主题
	/********************************************收藏**************************/
	public static final String COLLECTION_NEW  = URLS[1]+
			"/SymeVia_service/app/info/newsCollect/insertOrUpdateNewsCollectStatus?";//新闻详细收藏
	/**
	 * News comment, comment list, like and comment deletion (DELETE_NEWPINGLUN) each use their own
	 * path under newsReply, news or newsLike, so moving the news service means editing all four.
	 */
	public static final String PINGLUN_BEWS  =  URLS[1]+
			"/SymeVia_service/app/info/newsReply/insertNewsReplyInfo?";              //新闻评论
	public static final String LINGLUNNEWS_LIEBIAO = URLS[1]+
			"/SymeVia_service/app/info/news/selectNewsReplyInfoByIdByPage?";         //新闻评论列表
	public static final String NEWS_DIANZAN  = URLS[1]+
			"/SymeVia_service/app/info/newsLike/insertOrUpdate?";                    //新闻点赞
	public static final String VERSION_INSERTORUPDATE = URLS[1]+
			"/SymeVia_service/app/setup/post/postUserLike/insertOrUpdate?";          //点赞 讲座点赞
	public static final String VERSION_UPDATEPOSTUSERCOLLECT = URLS[1]+
			"/SymeVia_service/app/info/postUserCollect/updatepostUserCollect?";      //收藏
	public static final String VERSION_INSERTPOSTUSERREPLY = URLS[1]+
			"/SymeVia_service/app/setup/post/postUserReply/insertPostUserReply?";    //讲座评论
	public  static final String VERSION_SELECTPOSTUSERREPLYINFOBYIDBYPAGE = URLS[1]+
			"/SymeVia_service/app/info/postDoctorlectures/selectPostUserReplyInfoByIdByPage?";   //讲座评论信息
	/****************************************个人中心**************************/
	public static final String WEIXINPAY_CHONGZHI =URLS[1]+
			"SymeVia_service/weixin/payBalance?";                                     //微信支付充值
	/**
	 * Personal-centre endpoints mix evaluation, login, verification-code and messaging services,
	 * all built on URLS[1]; the recharge endpoint just above is the one in this block whose path
	 * has no leading slash.
	 */
	public static final String SYMEVIA_EVALUATE =URLS[1]+
			"/SymeVia_service/app/user/evaluate/addUserEvalueta?";                      //爱医生评价
	public static final String HEALTH_COLUMN = URLS[1]+
			"/SymeVia_service/app/info/news/getEducateColumnHtml?";                     //健康专栏详情
	/**
	 * Code login and the registration code (VERSION_VERIFYCODE) use separate paths. LOGIN_URL near
	 * the top uses NOW_URL instead, so only LOGIN_URL follows a change to NOW_URL.
	 */
	public static final String VERSION_USERCODELOGIN = URLS[1]+
			"/SymeVia_service/app/manager/account/user/userCodeLogin?";                 //登录验证码
	public static final String QUESTION_DATA = URLS[1]+
			"/SymeVia_service/app/message/user/getMessageQuestionUserList?";            //我要问医生信息列表
	public static final String VERSION_VERIFYCODE = URLS[1]+
			"/SymeVia_service/app/manager/account/user/verifyCode?";                    //注册验证码
	public static final String ASKQUESTION_DARA = URLS[1]+
			"/SymeVia_service/app/message/bbs/getMessageBbsReplyList?";                 //大家都在说讨论通知
	public static final String HEALTH_EVEALUT  = URLS[1]+
			"/SymeVia_service/app/info/educateColumn/insertEducateColumnDetail?";      //健康专栏评论
	public static final String HEALTH_LIEBIAO =  URLS[1]+
			"/SymeVia_service/app/info/educateColumn/selectEducateColumnDetail?";        //健康专栏评论列表
	public static final String DELETE_NEWPINGLUN =URLS[1]+
			"/SymeVia_service/app/info/newsReply/deleteNewsReplyInfoById?";              //删除新闻评论
	public static final String DOCFORUMCONTENT =URLS[1]+
			"/SymeVia_service/app/info/postDoctorlectures/selectPostDoctorlecturesById?";   //大家都在说新文章详情界面
	/***********************************添加订单*****************************************************************************************************************/
	public static final String USER_ADDOADDORDERT= URLS[1]+
			"EStore-app-boss/app/order/addOrder?";												//添加订单
	
	/******************************云问诊 网络地址**********************/
	public static final String UESR_USEINGRECORD= NOW_URL+
			"/E2306_service/app/index/getRecord?";												//查询在线医生以及在线用药的条数
	/**
	 * This block targets a separate service path from the rest of the class, and together with
	 * QUERY_DOC and LOGIN_URL it is the only group built on NOW_URL.
	 */
	public static final String UESR_CONTACTS= NOW_URL+
			"/E2306_service/app/contacts/getContactsByuserid?";								    //用户查询就诊人	
	public static final String UESR_IDCARDCONTACTS= NOW_URL+
			"/E2306_service/app/contacts/checkUserRealName?";	                                //根据身份证查询 就诊人
	/**
	 * The constant name says add, but the requested path is verifyIdcard; the path, not the name,
	 * decides which endpoint is called.
	 */
	public static final String UESR_ADDCONTACTS= NOW_URL+
			"/E2306_service/app/contacts/verifyIdcard?";									    //用户添加就诊人	
	public static final String UESR_EDOCTORNUMBER= NOW_URL+
			"/E2306_service/app/getDoctor?";															//用户查询医生信息	
	public static final String UESR_TUIJIANHOSPITAL= NOW_URL+
			"/E2306_service/app/searchReferralHosital?";										      //推荐医院
	public static final String USER_CHECK_HOSPITAL=NOW_URL+
			"/E2306_service/app/hospital/searchHospital?";										     //获取医院信息
	public static final String USER_CHECK_HOSPITALROOM=NOW_URL+
			"/E2306_service/app/hospital/getDepartmentList?";									    //根据医院id 查询科室 信息
	public static final String USER_CHECK_HOSPITALDUTY=NOW_URL+
			"/E2306_service/app/getOutpatientTypeList?";								         	//根据科室id查询门诊分类 信息
	/**
	 * Path getdutyList. USER_CHECK_HOSPITALDUTY above uses getOutpatientTypeList despite having
	 * DUTY in its name, so match these constants by path rather than by name.
	 */
	public static final String USER_CHECK_EDOCTORZHICEHNG=NOW_URL+
			"/E2306_service/app/getdutyList?";													//查询医生职称
}
