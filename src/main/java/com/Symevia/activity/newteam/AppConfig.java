/*
 * Holds the addresses a client app uses to reach its back-end services, as string constants and
 * nothing else. A few picture, download and report bases are full literals. The rest are built
 * once, when the class is first initialized, by joining an entry of the URLS server table with a
 * service path. The groups cover the gift activity, WeChat pay, premarital checks, the mall and
 * its shops, news, lectures, forums and collections, referral and outpatient registration,
 * consultations and the free-clinic activity. Callers read a constant and, for those ending in
 * "?", append their query parameters. URLS must stay declared above every constant that indexes
 * it, because the derived values are computed in declaration order.
 */
package com.Symevia.activity.newteam;

/**
 * Has no methods and no instance state; every member is a public static final field read through
 * the class name. The plain literals, such as PIC_URL and MALL_PIC_URL, are compile-time
 * constants, so Java copies their text into each calling class, and changing one needs those
 * callers recompiled. The fields built from URLS[1] or NOW_URL are not constant expressions,
 * because an array element is read. They are set when this class initializes and read at run time,
 * so rebuilding this class alone changes them for every caller.
 */
public class AppConfig {
	/**
	 * 转诊 推荐医院图片访问地址
	 */
	public static final String VERSION_LOCAL_HOSPITAL_PIC = "http://tnfs.tngou.net/image";
	/**
	 * 直播 图片访问地址
	 */
	public static final String VERSION_PIC_URL = "http://203.0.113.10:8888/SymeVia_service";

	/**
	 * 健康档案 图片地址
	 */
	public static final String PIC_URL = "http://203.0.113.10:8888/SymeVia_service/";

	/**
	 * 商城 图片访问地址
	 */
	public static final String MALL_PIC_URL = "http://203.0.113.10:8888/EStore-app-boss/";
	/**
	 * android 版本更新
	 */
	public static final String APK_DOWNLOAD = "http://www.health-portal.example/Common/download/android/user";

	/**
	 * 易号通 图片访问地址
	 */
	public static final String USER_YIHAOTONGIMAGE = "http://203.0.113.10:8888/E2306_service/";

	// 检查报告网络访问地址
	public static final String USER_CHECKCALLBACKDATA1 = "http://192.168.1.92:8111//E2306_service/app/report/getReportListByUserIdS?";

	// 网络访问地址
	public static final String[] URLS = { "http://192.168.1.202:8888/",// 0
			"http://203.0.113.10:8888/",// 1正式服务器
			"http://192.168.1.202:5555/",// 2易号通
			"https://192.168.1.202:8444/",// 3
			"http://192.168.1.202:8111/",// 4
			"http://192.168.1.202:8222",//5娱乐
			"http://192.168.1.202:9229/",// 6艺术
	};

	/**
	 * URLS[1] is the entry that the table's own comment marks as the production server. Only
	 * QUERY_DOC and LOGIN_URL are built from NOW_URL; every other derived constant indexes URLS[1]
	 * directly. Pointing NOW_URL at another entry therefore moves just those two requests, and the
	 * rest keep the old server. LOGIN_URL and SYMEVIA_LOGIN join the same base and path into
	 * identical strings, but they are separate fields. Entry 5 is the only table entry without a
	 * trailing slash, so a path written without a leading slash would run straight on from the
	 * port number.
	 */
	public static final String NOW_URL = URLS[1];
	/**
	 * 转诊查询医生
	 */
	public static final String QUERY_DOC = NOW_URL
			+ "/SymeVia_service/app/expert/searchDoctors?";
	/**
	 * 转诊登陆
	 */
	public static final String LOGIN_URL = NOW_URL+"/SymeVia_service/app/manager/account/user/login?";

	// 友氏宝相关路径
	// 检查用户是否可以领取礼包
	public static final String CHECK_CAN_GET_GIFT = URLS[1]
			+ "SymeVia_service/app/giftorders/selectUser?";
	// 检查用户礼包是否已领取
	public static final String IS_ALREAD_GET = URLS[1]
			+ "SymeVia_service/app/giftorders/checkUserGift?";
	// 检查商城服务器时间和活动时间
	public static final String CHECKTIME = URLS[1]
			+ "SymeVia_service/app/giftorders/checkTime?";
	// 查看我的礼包详情
	public static final String CHECK_GIFT_DETAILS = URLS[1]
			+ "SymeVia_service/app/giftorders/showImage?";
	// 查看我的礼包兑换码
	public static final String CHECK_MY_GIFT_DETAILS = URLS[1]
			+ "SymeVia_service/app/giftorders/checkUserorder?";
	// 领取礼包
	public static final String GET_MY_GIFT_NUM = URLS[1]
			+ "SymeVia_service/app/giftorders/addorder?";
	// 活动时间
	public static final String GET_EVENTDATE = URLS[1]
			+ "SymeVia_service/app/giftorders/activityTime";
	/***********************************
	 * 通用的微信支付接口
	 **********************************/
	public static final String WXPAY_WAY = URLS[1]
			+ "SymeVia_service/weixin/pay?";
	/***********************************
	 * 婚检咨询
	 **********************************/
	public static final String PREMARITAL_CHECKUP = URLS[1]
			+ "SymeVia_service/preInterface/getResult?";
	/**********************************************************************************************
	 * 商城接口
	 ******************************************************************************************/
	// app首页轮播图片
	public static final String ESTORE_APP_CONTROLLER = URLS[1]
			+ "EStore-app-boss/app/index/Advert/getShopAdvert?";
	// app首页今日热销
	public static final String ESORE_APP_HOTGOODS = URLS[1]
			+ "EStore-app-boss/app/index/ModelShop/getindexShowShop?";
	// app首页 大类查询
	public static final String ESORE_APP_CATEGORY = URLS[1]
			+ "EStore-app-boss/app/index/SecondClass/getSecoundClassList?";
	// 根据大类 拿商品
	public static final String ESORE_APP_GETMORESHOP = URLS[1]
			+ "EStore-app-boss/app/index/ModelShop/getMoreShop?";
	// app首页 根据四个模块进行搜索
	public static final String ESORE_APP_RECOMMENDSEACH = URLS[1]
			+ "EStore-app-boss/app/index/Search/recommendSeach?";
	// app首页 四大模块的热点查询信息
	public static final String ESORE_APP_HOTSEACH = URLS[1]
			+ "EStore-app-boss/app/index/Search/hotSeach?";
	// 用于用户商城的默认收货地址
	/*
	 * 地址网络请求集合
	 */
	public static final String USER_SHOUHUO_ADDRESS = URLS[1]
			+ "EStore-app-boss/app/address/getDefaultAddress?";
	/**
	 * Fetches the user's whole list of saved delivery addresses, unlike USER_SHOUHUO_ADDRESS just
	 * above, which fetches the default one. Later in the class, USER_SHOUHUO_ADDRESS and
	 * USER_GETDEFAULTADDRESS join the same base and path into identical strings. A change to the
	 * default-address path has to be made in both fields, or screens using one will call a
	 * different address than screens using the other. The address add, set-default, update and
	 * delete endpoints further down share the same app/address prefix.
	 */
	public static final String USER_RECVIVE_LIST = URLS[1]
			+ "EStore-app-boss/app/address/getAddressList?";
	// 商品详情
	public static final String USER_RECVIVE_UPDATESHOPCART = URLS[1]
			+ "EStore-app-boss/app/shopCart/updateShopCart?";
	/**
	 * Lists the cart contents for a user. Going by its path, it belongs to the app/shopCart
	 * controller, despite the goods-detail comment heading this group. It pairs with the update
	 * call above and the delete call below, and USER_SHOPCARTBALANCE later reaches the same
	 * controller. A move of that controller means editing all four fields, since each repeats the
	 * full segment rather than sharing a prefix constant. The trailing "?" means the caller's
	 * query string is appended with no further separator.
	 */
	public static final String USER_RECVIVE_SHOPCARTLISTBYUSERID = URLS[1]
			+ "EStore-app-boss/app/shopCart/shopCartListByuserId?";
	/**
	 * Removes items from the cart through the same app/shopCart controller as the update and list
	 * calls. Which items are removed, and how, is decided by the parameters the caller appends
	 * after the "?". Nothing in this class checks or encodes them, so every caller must build its
	 * own correctly formed query string.
	 */
	public static final String USER_RECVIVE_SDELSHOPCART = URLS[1]
			+ "EStore-app-boss/app/shopCart/delShopCart?";
	/**
	 * Fetches one product by its identifier from the app/shop controller. It opens a run of
	 * consecutive fields on that controller, and USER_ONESHOPBALANCE later uses the same
	 * controller too. As with every derived field, the value is fixed when the class initializes.
	 * Code that needs a different server at run time cannot reassign it and has to build its own
	 * string.
	 */
	public static final String USER_RECVIVE_SHOWSHOPBYID = URLS[1]
			+ "EStore-app-boss/app/shop/showShopById?";
	/**
	 * Asks the app/shop controller for a product's parameter data. It is the companion to
	 * showShopById above, and the detail screen would presumably call both.
	 */
	public static final String USER_RECVIVE_GETSHOPPARAMETER = URLS[1]
			+ "EStore-app-boss/app/shop/getShopParameter?";
	/**
	 * Lists products through app/shop/showShops. This is a different controller from the home-page
	 * category listing in ESORE_APP_GETMORESHOP, which lives under app/index/ModelShop, so the two
	 * must not be swapped when editing either path.
	 */
	public static final String USER_RECVIVE_SHOWSHOPS = URLS[1]
			+ "EStore-app-boss/app/shop/showShops?";
	/**
	 * Loads further goods from app/shop/showMoreGoods. The similarly named ESORE_APP_GETMORESHOP
	 * calls app/index/ModelShop/getMoreShop instead, so the two fields reach different controllers
	 * despite their similar purpose.
	 */
	public static final String USER_RECVIVE_SHOWMOREGOODS = URLS[1]
			+ "EStore-app-boss/app/shop/showMoreGoods?";
	/**
	 * Fetches every comment on a product from app/shop/getAllGoodsComment. Shop-level comments
	 * come from the separate app/store endpoints in SHOP_COMMENTINFO and SHOP_NEWCOMMENTINFO, and
	 * order evaluations are posted through ESORE_APP_EVALUATEORDER.
	 */
	public static final String USER_RECVIVE_GETALLGOODSCOMMENT = URLS[1]
			+ "EStore-app-boss/app/shop/getAllGoodsComment?";
	/**
	 * Runs a product search through the app/index/Search controller. That controller also serves
	 * ESORE_APP_RECOMMENDSEACH, ESORE_APP_HOTSEACH and BAISUIMALLSEARCH, so a renamed controller
	 * affects all four. BAISUIMALLSEARCH writes its path with a leading slash and this field does
	 * not. Because concatenation adds or removes nothing, the resulting strings differ at the
	 * point where the base and the path join.
	 */
	public static final String USER_SEARCHRESULT = URLS[1]
			+ "EStore-app-boss/app/index/Search/searchShop?";
	// 收获地址添加
	public static final String USER_ADDADDRESS_NET = URLS[1]
			+ "EStore-app-boss/app/address/addAddress?";
	// 设置默认的用户地址
	public static final String USER_SETDEFAULTADDRESS = URLS[1]
			+ "EStore-app-boss/app/address/setDefaultAddress?";
	// 获取默认的用户地址
	public static final String USER_GETDEFAULTADDRESS = URLS[1]
			+ "EStore-app-boss/app/address/getDefaultAddress?";
	// 店铺首页展示
	public static final String USER_GETSTORE = URLS[1]
			+ "EStore-app-boss/app/store/getShowStore?";
	// 用户查询订单
	public static final String USER_SELECTALLORDER = URLS[1]
			+ "/EStore-app-boss/app/order/selectAllOrder?";
	// 用于用户商城的收藏
	public static final String USER_COLLECTGOODLISTS = URLS[1]
			+ "/EStore-app-boss/app/getCollectByuserId?";
	/**
	 * Lists the shops a user follows, through app/store/getAttentionByuserId. ATTENTIONSHOPINFO,
	 * near the end of the class, names the same controller and method but starts its path with a
	 * slash, so the two strings are not equal even though they target the same endpoint. The
	 * goods-collection field just above, USER_COLLECTGOODLISTS, also starts with a slash, so
	 * neighbouring fields in this group do not share one joining style.
	 */
	public static final String USER_COLLECTSHOPS = URLS[1]
			+ "EStore-app-boss/app/store/getAttentionByuserId?";
	// 删除地址
	public static final String USER_DELETEADDRESS = URLS[1]
			+ "EStore-app-boss/app/address/delAddress?";
	// 收藏商品
	public static final String USER_COLLECTGOODS = URLS[1]
			+ "EStore-app-boss/app/collectByuserId?";
	// 用户生成订单
	public static final String USER_ADDORDER = URLS[1]
			+ "EStore-app-boss/app/order/addOrderList";
	// 删除订单
	public static final String USER_DELORDER = URLS[1]
			+ "EStore-app-boss/app/order/delOrder?";
	// 取消订单订单
	public static final String USER_ABOLISHORDER = URLS[1]
			+ "EStore-app-boss/app/order/abolishOrder?";
	// 用于修改地址的地址
	public static final String USER_EXCHANGEADDRESS = URLS[1]
			+ "EStore-app-boss/app/address/updateAddress?";
	// 用户查询订单详情
	public static final String USER_CHECKORDER = URLS[1]
			+ "EStore-app-boss/app/order/selectOrderByorderId?";
	// 用户财付通支付
	public static final String USER_TENPAY = URLS[1]
			+ "EStore-app-boss/app/order/tenpay?";
	// 用户根据子分类查询
	public static final String USER_GETGOODSLISTBYSCLASS = URLS[1]
			+ "EStore-app-boss/app/index/SecondClass/getGoodsListBysClass?";
	// 用户获取购物车可结算的店铺信息
	public static final String USER_SHOPCARTBALANCE = URLS[1]
			+ "EStore-app-boss/app/shopCart/shopCartBalance?";
	// 用户单独结算店铺的价格
	public static final String USER_ONESHOPBALANCE = URLS[1]
			+ "EStore-app-boss/app/shop/oneShopBalance?";
	// 用户查询特惠活动
	public static final String USER_SELECTACTIVITYLIST = URLS[1]
			+ "EStore-app-boss/app/index/ActivityList/selectActivityList?";
	// 用户评价订单
	public static final String ESORE_APP_EVALUATEORDER = URLS[1]
			+ "EStore-app-boss/app/order/evaluateOrder?";
	// 用户确认收货
	public static final String USER_MAKESURERECEIVER = URLS[1]
			+ "EStore-app-boss/app/order/confirmOrder?";
	// 查询商城第一大类
	public static final String ESORE_APP_STORE_GETFIRSTCLASSLIST = URLS[1]
			+ "EStore-app-boss/app/index/FirstClass/getFirstClassList?";
	// 根据大类查询第二大类
	public static final String ESORE_APP_GETCLASSBYFIRSTCLASSID = URLS[1]
			+ "EStore-app-boss/app/index/SecondClass/getclassByfirstClassId?";
	// 根据第二大类查询小类
	public static final String ESORE_APP_GETGOODSLISTBYTHREECLASSID = URLS[1]
			+ "EStore-app-boss/app/index/SecondClass/getGoodsListBythreeClassId?";
	/*****************************************************************************
	 * 资讯模块的网络路径合集
	 ********************************************************************************/
	/**
	 * 获取轮播图
	 */
	public static final String VERSION_GETINFOCAROUSEL = URLS[1]
			+ "/SymeVia_service/app/info/Carousel/getInfoCarousel?";
	/**
	 * 获取新闻公告
	 */
	public static final String VERSION_NEWSBULLETINLIST = URLS[1]
			+ "/SymeVia_service/app/setup/newsBulletin/newsBulletinList?";
	/**
	 * 医学讲座和专栏界面 轮播图网络访问地址接口
	 */
	public static final String VERSION_SELECTPOSTDOCTOR = URLS[1]
			+ "/SymeVia_service/app/info/postDoctorlectures/selectPostDoctorlecturesListThreeUV?";
	/**
	 * 医学讲座 列表 接口
	 */
	public static final String VERSION_SELECTPOSTDOCTORLECTURESLISTUVBYPAGE = URLS[1]
			+ "/SymeVia_service/app/info/postDoctorlectures/selectPostDoctorlecturesListUVByPage?";
	/**
	 * 新闻类别 界面路径
	 */
	public static final String NEWS_CLASSIFICATION = URLS[1]
			+ "/SymeVia_service/app/info/news/getNewClassify?";
	/**
	 * 路透健康 界面标题栏目网络访问
	 */
	public static final String NEWS_REUTERSHEALTH = URLS[1]
			+ "/SymeVia_service/app/info/news/getEducateColumn?";

	/**
	 * 默认路透健康
	 */
	public static final String NEWS_DEFRIENT = URLS[1]
			+ "/SymeVia_service/app/info/news/getNewsListBycode?";
	/**
	 * 路透 滚动新闻路径
	 */
	public static final String NEWS_ROLLING = URLS[1]
			+ "/SymeVia_service/app/info/news/getRollNewsBycode?";
	/**
	 * 问题墙提交反馈意见的路径
	 */
	public static final String VERSION_ADDUSERQUESTION = URLS[1]
			+ "/SymeVia_service/app/user/question/addUserQuestion?";
	/**
	 * 论坛 下面的父类便签网络访问地址
	 */
	public static final String VERSION_SELECTHOTFORUM = URLS[1]
			+ "/SymeVia_service/app/setup/bbsForum/selectHotForum?";
	/**
	 * 根据评论多少排序的热门论题 列表 网络访问
	 */
	public static final String VERSION_SELECTHOTNOTEBYPARMS = URLS[1]
			+ "/SymeVia_service/app/setup/bbsNote/selectHotNoteByParms?";
	/**
	 * 根据选择的分类便签 获取列表
	 */
	public static final String VERSION_SELECTLISTFORUM = URLS[1]
			+ "/SymeVia_service/app/setup/bbsForum/selectListForum?";
	/**
	 * 用于获取是否订阅了论坛列表
	 */
	public static final String VERSION_SELECTSTATUS = URLS[1]
			+ "/SymeVia_service/app/setup/bbsForum/selectStatus?";
	/**
	 * 论坛论题添加网络访问
	 */
	public static final String VERSION_INSERTBBSNOTE = URLS[1]
			+ "/SymeVia_service/app/setup/bbsNote/insertBbsNote?";
	/**
	 * 路透列表项目界面
	 */
	public static final String NEWS_PARTICULARS = URLS[1]
			+ "/SymeVia_service/app/info/news/getNewsHtml?";
	/*
	 * 论坛模块接口
	 */
	/**
	 * 根据id 查询論题
	 */
	public static final String VERSION_SELECTBBSNOTEBYID = URLS[1]
			+ "/SymeVia_service/app/setup/bbsNote/selectBbsNoteById?";
	/**
	 * 根据id和页数 展示回复列表数据
	 */
	public static final String VERSION_SELECTBNREPLYBYIDANDPAGE = URLS[1]
			+ "/SymeVia_service/app/setup/bbsNoteReply/selectBNReplyByIdAndPage?";
	/**
	 * 获取論题文章详情html
	 */
	public static final String VERSION_GETBBSNOTEHTML = URLS[1]
			+ "/SymeVia_service//app/setup/bbsNote/getBbsNoteHtml?";

	// 用于设置医生讲座的WebView
	public static final String VERSION_GETDOCTORLECTURESHTML = URLS[1]
			+ "/SymeVia_service/app/info/postDoctorlectures/getDoctorlecturesHtml?";

	/**
	 * 论坛页面论坛订阅功能接口
	 */
	public static final String VERSION_ADDANDDELETEATTENTION = URLS[1]
			+ "/SymeVia_service/app/setup/bbsForum/addandDeleteAttention?";
	/**
	 * 查询论坛拥有的论题数目，选择的便签id,根据状态查询出所有已订阅未订阅的论坛
	 */
	public static final String VERSION_SELECTFORUMTITLE = URLS[1]
			+ "/SymeVia_service/app/setup/bbsForum/selectForumTitle?";
	/**
	 * 收藏里面查询新闻记录网络访问地址
	 */
	public static final String COLLECTION_NEWS = URLS[1]
			+ "/SymeVia_service/app/info/newsCollect/getNewsCollectByUserIdByPage?";
	/**
	 * 收藏里的兴趣圈（论题）
	 */
	public static final String COLLECTION_INTERECT = URLS[1]
			+ "/SymeVia_service/app/setup/bbsNoteCollect/getBNCollectByUserId?";
	/**
	 * 收藏里的医学讲座文章（专栏讲座）
	 */
	public static final String COLLECTION_YIXUEJIANGZHUO = URLS[1]
			+ "/SymeVia_service/app/info/postUserCollect/getPostUserCollectByUserIdByPage?";

	/**
	 * 用于兴趣圈的論题的举报
	 */
	public static final String COLLECTION_INSERTBBSNOTEREPORT = URLS[1]
			+ "/SymeVia_service/app/setup/bbsNoteReport/insertBbsNoteReport?";
	/**
	 * 便签回复信息添加入库
	 */
	public static final String COLLECTION_INSERTBBSNOTEREPLY = URLS[1]
			+ "/SymeVia_service/app/setup/bbsNoteReply/insertBbsNoteReply?";

	/**
	 * 问题墙的界面
	 */
	public static final String VERSION_ASKQUESTION = URLS[1]
			+ "/SymeVia_service/app/user/question/selectUserQuestionInfoByIdByPage?";
	/**
	 * 问题墙回复数据
	 */
	public static final String VERSION_ASKQUESTIONDATA = URLS[1]
			+ "/SymeVia_service/app/user/question/selectDoctorReplyInfoByPage?";
	/**
	 * 根据id查询用户的论题
	 */
	public static final String VERSION_SELECTFROMBBS = URLS[1]
			+ "/SymeVia_service/app/setup/bbsNote/listNoteByUserAndByPage?";
	/**
	 * 根据id删除自己发布的便签
	 */
	public static final String DELETE_TOPICBBS = URLS[1]
			+ "/SymeVia_service/app/setup/bbsNote/updateBNStatusById?";
	/**
	 * 赞与取消赞的操作
	 */
	public static final String COLLECTION_UPDATEBBSNOTELIKE = URLS[1]
			+ "/SymeVia_service/app/setup/bbsNoteLike/updateBbsNoteLike?";

	/**
	 * 收藏与取消收藏
	 */
	public static final String COLLECTION_UPDATEBBSNOTECOLLECT = URLS[1]
			+ "/SymeVia_service/app/setup/bbsNoteCollect/updateBbsNoteCollect?";
	/**
	 * 评论回复
	 */
	public static final String VERSION_ASKBBS = URLS[1]
			+ "/SymeVia_service/app/setup/bbsNoteReply/listReplyByUserAndByPage?";
	/**
	 * 评论回复删除
	 */
	public static final String DELETE_PINGLUN = URLS[1]
			+ "/SymeVia_service/app/setup/bbsNoteReply/updateBNRStatusById?";
	/**
	 * 收藏新闻
	 */
	public static final String COLLECTION_NEW = URLS[1]
			+ "/SymeVia_service/app/info/newsCollect/insertOrUpdateNewsCollectStatus?";
	/**
	 * 新闻评论
	 */
	public static final String PINGLUN_BEWS = URLS[1]
			+ "/SymeVia_service/app/info/newsReply/insertNewsReplyInfo?";
	/**
	 * 评论内容列表
	 */
	public static final String LINGLUNNEWS_LIEBIAO = URLS[1]
			+ "/SymeVia_service/app/info/news/selectNewsReplyInfoByIdByPage?";
	/**
	 * 新闻点赞
	 */
	public static final String NEWS_DIANZAN = URLS[1]
			+ "/SymeVia_service/app/info/newsLike/insertOrUpdate?";
	/**
	 * 讲座赞
	 */
	public static final String VERSION_INSERTORUPDATE = URLS[1]
			+ "/SymeVia_service/app/setup/post/postUserLike/insertOrUpdate?";
	/**
	 * 讲座订阅
	 */
	public static final String VERSION_UPDATEPOSTUSERCOLLECT = URLS[1]
			+ "/SymeVia_service/app/info/postUserCollect/updatepostUserCollect?";
	/**
	 * 讲座评论
	 */
	public static final String VERSION_INSERTPOSTUSERREPLY = URLS[1]
			+ "/SymeVia_service/app/setup/post/postUserReply/insertPostUserReply?";
	/**
	 * 根据id查询回顾还是点赞
	 */
	public static final String VERSION_SELECTPOSTUSERREPLYINFOBYIDBYPAGE = URLS[1]
			+ "/SymeVia_service/app/info/postDoctorlectures/selectPostUserReplyInfoByIdByPage?";
	/**
	 * 微信支付网络接口
	 */
	public static final String WEIXINPAY_CHONGZHI = URLS[1]
			+ "SymeVia_service/weixin/payBalance?";

	/**
	 * 添加用户评价网络路径
	 */
	public static final String SYMEVIA_EVALUATE = URLS[1]
			+ "/SymeVia_service/app/user/evaluate/addUserEvalueta?";
	/**
	 * 健康栏目 具体的 acvitiy界面
	 */
	public static final String HEALTH_COLUMN = URLS[1]
			+ "/SymeVia_service/app/info/news/getEducateColumnHtml?";

	/**
	 * edoctor用户登录接口
	 */
	public static final String VERSION_USERCODELOGIN = URLS[1]
			+ "/SymeVia_service/app/manager/account/user/userCodeLogin?";
	/**
	 * 用户问题消息列表
	 */
	public static final String QUESTION_DATA = URLS[1]
			+ "/SymeVia_service/app/message/user/getMessageQuestionUserList?";
	/**
	 * 验证码校验
	 */
	public static final String VERSION_VERIFYCODE = URLS[1]
			+ "/SymeVia_service/app/manager/account/user/verifyCode?";
	/**
	 * 论坛回复消息列表
	 */
	public static final String ASKQUESTION_DARA = URLS[1]
			+ "/SymeVia_service/app/message/bbs/getMessageBbsReplyList?";

	/**
	 * 健康专栏评价网络请求接口
	 */
	public static final String HEALTH_EVEALUT = URLS[1]
			+ "/SymeVia_service/app/info/educateColumn/insertEducateColumnDetail?";

	/**
	 * 健康列表网络访问请求接口
	 */
	public static final String HEALTH_LIEBIAO = URLS[1]
			+ "/SymeVia_service/app/info/educateColumn/selectEducateColumnDetail?";

	/**
	 * 新闻删除评论网络请求接口
	 */
	public static final String DELETE_NEWPINGLUN = URLS[1]
			+ "/SymeVia_service/app/info/newsReply/deleteNewsReplyInfoById?";
	/**
	 * 讲座界面的网络数据 根据ID查看的网络访问
	 */
	public static final String DOCFORUMCONTENT = URLS[1]
			+ "/SymeVia_service/app/info/postDoctorlectures/selectPostDoctorlecturesById?";
	/*************************************************************************************************
	 * 推荐转诊接口
	 **********************************************************************************/

	/**
	 * 添加订单
	 */
	public static final String USER_ADDOADDORDERT = URLS[1]
			+ "EStore-app-boss/app/order/addOrder?";
	/**
	 * 获取居民的最近就诊记录
	 */
	public static final String UESR_USEINGRECORD = URLS[1]
			+ "/E2306_service/app/index/getRecord?";
	/**
	 * 获取联系人接口
	 */
	public static final String UESR_CONTACTS = URLS[1]
			+ "/E2306_service/app/contacts/getContactsByuserid?";
	/**
	 * 根据身份证、就诊人姓名验证联系人是否重复
	 */
	public static final String UESR_IDCARDCONTACTS = URLS[1]
			+ "/E2306_service/app/contacts/checkUserRealName?";
	/**
	 * 添加联系人
	 */
	public static final String UESR_ADDCONTACTS = URLS[1]
			+ "/E2306_service/app/contacts/verifyIdcard?";
	/**
	 * 获取医生个人相关信息
	 **/
	public static final String UESR_EDOCTORNUMBER = URLS[1]
			+ "/E2306_service/app/getDoctor?";
	/**
	 * 获取推荐转诊医院列表
	 */
	public static final String UESR_TUIJIANHOSPITAL = URLS[1]
			+ "/E2306_service/app/searchReferralHosital?";
	/**
	 * 根据医院id查询医院
	 */
	public static final String USER_CHECK_HOSPITAL = URLS[1]
			+ "/E2306_service/app/hospital/searchHospital?";
	/**
	 * 获取挂号科室
	 */
	public static final String USER_CHECK_HOSPITALROOM = URLS[1]
			+ "/E2306_service/app/hospital/getDepartmentList?";
	/**
	 * 获取挂号的收费类型
	 */
	public static final String USER_CHECK_HOSPITALDUTY = URLS[1]
			+ "/E2306_service/app/getOutpatientTypeList?";
	/**
	 * 获取挂号的医生职称
	 */
	public static final String USER_CHECK_EDOCTORZHICEHNG = URLS[1]
			+ "/E2306_service/app/getdutyList?";
	/**
	 * 获取订单列表
	 */
	public static final String USER_CHECK_ORDERLIST = URLS[1]
			+ "/E2306_service/app/registerOrderList?";
	/**
	 * 获取用户的默认联系人
	 */
	public static final String USER_GETSERVICRVALU = URLS[1]
			+ "/E2306_service/app/getDeftContacts?";
	/**
	 * 查看预约挂号详情
	 */
	public static final String USER_SEEOEDERLISTDATA = URLS[1]
			+ "/E2306_service/app/getOrderInfo?";
	/**
	 * 查询住院部科室网络请求
	 */
	public static final String USER_CHECKBEDNUMBER = URLS[1]
			+ "/E2306_service/app/getBunkDepartmentlist?";
	/**
	 * 查询床位数据
	 */
	public static final String USER_CHECKBEDDATA = URLS[1]
			+ "/E2306_service/app/getBunklist?";
	/**
	 * 获得预约挂号退单可退次数接口
	 */
	public static final String USER_BACKORDERNUMBER = URLS[1]
			+ "/E2306_service/app/checkAbolishNum?";
	/**
	 * 预约挂号退单接口
	 */
	public static final String USER_CANCELORDER = URLS[1]
			+ "/E2306_service/app/chargebackOrder?";
	/**
	 * 未支付订单取消接口
	 */
	public static final String USER_NOPAYCANCELORDER = URLS[1]
			+ "/E2306_service/app/abolishNoPayOrder?";
	/**
	 * 创建订单
	 */
	public static final String USER_MAKENEWORDER = URLS[1]
			+ "/E2306_service/app/addRegisterOrder?";
	/**
	 * 更换默认支付
	 */
	public static final String USER_CHOOSEDEFAULTPAYWAYS = URLS[1]
			+ "/E2306_service/app/registerOrderPay?";
	/**
	 * 预约挂号改签接口
	 */
	public static final String USER_EXCHANGNEWORDER = URLS[1]
			+ "/E2306_service/app/rescheduleOrder?";
	/**
	 * 预约挂号改签联系人绑定信息
	 */
	public static final String USER_EXCHANGEPAY = URLS[1]
			+ "/E2306_service/app/getOrderContacts?";
	/**
	 * 预约挂号改签次数验证接口
	 */
	public static final String USER_EXCHANGENUMBER = URLS[1]
			+ "/E2306_service/app/checkRescheduleCount?";
	/**
	 * 预约挂号改签退款接口
	 */
	public static final String USER_GOCALLBACK = URLS[1]
			+ "/E2306_service/app/rescheduRefund?";
	/**
	 * 预约挂号改签未支付订单取消接口
	 */
	public static final String USER_LIJIEXCHANGE = URLS[1]
			+ "/E2306_service//app/rescheduNoPay?";
	/**
	 * 门诊就诊人删除接口
	 */
	public static final String USER_DELETECONTENT = URLS[1]
			+ "/E2306_service/app/contacts/delContactsByid?";
	/**
	 * 广告网络接口
	 */
	public static final String USER_RECEIVERGUANGGAO = URLS[1]
			+ "/E2306_service/app/getAllAdvertisement?";
	/**
	 * 获取所有JPush消息列表（查询该用户所有的消息：系统消息、提醒消息及转诊信息）
	 */
	public static final String USER_GETMESSAGEDATA = URLS[1]
			+ "/E2306_service/app/getJpushMessage?";
	/**
	 * 改签支付接口
	 */
	public static final String USER_EXCHANGEPAYS = URLS[1]
			+ "/E2306_service/app/rescheduPay?";
	/**
	 * 改签退单接口
	 */
	public static final String USER_GOBACKEXCHANGEPAYS = URLS[1]
			+ "/E2306_service/app/chargebackResceduOrder?";
	/**
	 * 健康档案检查报告接口
	 */
	public static final String USER_CHECKCALLBACKDATA = URLS[1]
			+ "/E2306_service/app/report/getReportListByUserId?";
	/**
	 * 个人中心报告下载支付接口
	 */
	public static final String USER_PAYCALLBACK = URLS[1]
			+ "/E2306_service/app/report/reportPay?";
	/**
	 * 设置消息已读网络请求接口
	 */
	public static final String USER_SETMESSAGESTATUS = URLS[1]
			+ "/E2306_service/app/setMessageIsRead?";

	// 删除消息接口
	public static final String USER_DELETEMESSAGE = URLS[1]
			+ "/E2306_service/app/delJpushMessage?";
	/**
	 * 删除检查报告接口
	 */
	public static final String USER_DELETEREPORT = URLS[1]
			+ "/E2306_service/app/report/deleteReport?";
	/**
	 * 根据UserId删除婚检检查报告
	 */
	public static final String USER_DELETEPREREPORT = URLS[1]
			+ "SymeVia_service/preInterface/deleteResult?";
	/**
	 * 删除问题墙信息
	 */
	public static final String USER_DELETEQUESTION = URLS[1]
			+ "SymeVia_service/app/user/question/deleteQuestion?";
	/**
	 * 删除在线问诊的记录
	 */
	public static final String USER_DELETEONLINE = URLS[1]
			+ "SymeVia_service/app/onlineConsultant/deleteOnlineconsult?";
	/**
	 * 删除挂号的记录
	 */
	public static final String USER_DELETREHOSPITALDATA = URLS[1]
			+ "/E2306_service/app/deleteOrder?";
	/**
	 * 删除电话问诊记录接口
	 */
	public static final String USER_DELETEPHONE = URLS[1]
			+ "SymeVia_service/app/expert/serviceRecord/userDeleteService?";
	/*************************************************************************************************
	 * 商城商铺
	 *************************************************************************************************/
	/**
	 * 首页进入店铺详情页面的全部数据接口
	 */
	public static final String SHOP_ALLINFO = URLS[1]
			+ "/EStore-app-boss/app/store/getStoreInfoById?";
	/**
	 * 店铺关注接口
	 */
	public static final String SHOP_ATTENTION = URLS[1]
			+ "/EStore-app-boss/app/store/attentionMerchantStoreInfo?";
	/**
	 * 店铺子分类查询接口
	 */
	public static final String SHOP_SECONDINFO = URLS[1]
			+ "/EStore-app-boss/app/store/getSecondClassListById?";
	/**
	 * 店铺全部商品数据接口
	 */
	public static final String SHOP_ALLGOOSSINFO = URLS[1]
			+ "/EStore-app-boss/app/store/getAllGoodsInfoByIdByPage?";
	/**
	 * 商城添加评论接口
	 */
	public static final String SHOP_NEWCOMMENTINFO = URLS[1]
			+ "/EStore-app-boss/app/store/addMerchantStoreComment?";
	/**
	 * 全部评论
	 */
	public static final String SHOP_COMMENTINFO = URLS[1]
			+ "/EStore-app-boss/app/store/getMerchantStoreCommentByIdByPage?";
	/**
	 * 商品信息
	 */
	public static final String SHOP_GOODSINFO = URLS[1]
			+ "/EStore-app-boss/app/store/getIndexShowStoreInfo?";
	/**
	 * 店铺搜索查询
	 */
	public static final String SHOP_SEARCHGOODSINFO = URLS[1]
			+ "/EStore-app-boss/app/store/searchStoreGoodsInfoByIdByPage?";
	/**
	 * 店铺热门信息
	 */
	public static final String SHOP_HOT = URLS[1]
			+ "/EStore-app-boss/app/store/suggestShopInfoSeach?";

	/**
	 * 商城热门信息
	 */
	public static final String SHOP_GOODSHOT = URLS[1]
			+ "/EStore-app-boss/app/store/hotShopInfoSeach?";
	// 用户查看 积分商城电子花
	public static final String OLD_FLOWERLIST = URLS[1]
			+ "/SymeVia_service/app/user/electronicltems_list?";
	// 购买电子花接口
	public static final String BUYG_FLOWERS = URLS[1]
			+ "/SymeVia_service/app/user/shopElectronicltems";

	/** 获取用户经纪人真实收益 */
	public static final String ACCOUNT_BANLANCE = URLS[1]
			+ "/SymeVia_service/app/manager/proxyCount/proxy/getProxyPercentage";

	/** 查询医生 */
	public static final String SYMEVIA_BANLANCE = URLS[1]
			+ "SymeVia_service/app/expert/searchDoctors?";

	// 用户反馈接口
	public static final String SYMEVIA_COUPLEBACK = URLS[1]
			+ "/SymeVia_service/app/feedback/send";

	/** 获取验证码的网络访问接口请求地址 */
	public static final String SYMEVIA_GETCODE = URLS[1]
			+ "SymeVia_service/Common/validateCode?";
	/** 效验用户验证码的网络访问接口 */
	public static final String SYMEVIA_CHECKOUTCODE = URLS[1]
			+ "SymeVia_service/Common/validate?";
	/** 修改密码的网络访问接口 */
	public static final String SYMEVIA_RESETPASSWORDS = URLS[1]
			+ "/SymeVia_service/app/manager/account/user/updatePassWord?";
	/** 登陆用户的网络访问接口 */
	public static final String SYMEVIA_LOGIN = URLS[1]
			+ "/SymeVia_service/app/manager/account/user/login?";

	/** 登陆成功之后传递用户id给服务器的网络访问接口 */
	public static final String SYMEVIA_LOGINID = URLS[1]
			+ "/SymeVia_service/app/jpush/updateRegistrationId?";
	/** 电话视频评论的网络请求接口 */
	// 检查订单评论
	public static final String SYMEVIA_COMMENT = URLS[1]
			+ "/SymeVia_service/app/user/evaluate/getEvaluetaList?";
	// 推荐网络访问接口
	public static final String SYMEVIA_RECOMMEND = URLS[1]
			+ "/SymeVia_service/app/doctorInfo/showDoctorRecommendList?";
	// 查询出医生的个人信息
	public static final String SYMEVIA_SHOWDOCTORINFO = URLS[1]
			+ "/SymeVia_service/app/doctorInfo/showDoctorInfoBydoctorId?";

	// 用户查询商城的建议搜索
	public static final String BAISUIMALLSEARCH = URLS[1]
			+ "/EStore-app-boss/app/index/Search/suggestShop?";

	// 查询电话问诊医生列表
	public static final String TELCONSULTLIST = URLS[1]
			+ "/SymeVia_service/app/expert/serviceRecord/showServiceRecordInfoList?";
	// 在线问诊记录
	public static final String ONLINECONSULTLIST = URLS[1]
			+ "/SymeVia_service/app/onlineConsultant/showOnlineconsultInfoList?";
	/**
	 * 用户提交评论
	 */
	public static final String EVADOCINFO = URLS[1]
			+ "/SymeVia_service/app/user/evaluate/addUserEvalueta?";
	// 检查用户余额接口
	public static final String CHECKBALANCE = URLS[1]
			+ "/SymeVia_service/app/user/question/checkBalanceInfo?";
	// 用户支付余额接口
	public static final String PAYBALANCE = URLS[1]
			+ "/SymeVia_service/app/doctor/question/payBalanceInfoSure?";
	// 获得用户token接口
	public static final String GETTOKENURL = URLS[1]
			+ "/SymeVia_service/app/rongCloudInfo/userGetTokenResultInfo?";
	// 检查用户余额额度可支持在线问诊时长接口
	public static final String CHECKONLINEBALANCE = URLS[1]
			+ "/SymeVia_service/app/onlineConsultant/checkBalance?";
	// 开始或者结束在线问诊接口
	public static final String BEGINORENDCONSULT = URLS[1]
			+ "/SymeVia_service/app/onlineConsultant/updateUserOnlineconsult?";
	// 获取我与医生的对话的基本信息
	public static final String GETDOCINFO = URLS[1]
			+ "/SymeVia_service/app/setup/userInfo/getDoctorInfo?";
	// 用户进出一个对话的时候的请求
	public static final String ISHAVETALK = URLS[1]
			+ "/SymeVia_service/app/onlineConsultant/checkUserOnlineInfo?";
	// 用于向服务器进行通话结束状态的更新
	public static final String DIRECTBACK = URLS[1]
			+ "/SymeVia_service/app/onlineConsultant/updateOnlineconsultIsOverStatus?";

	/********************************************************************************************
	 * 首页查看我关注的商家列表接口
	 ***********************************************************************************/

	public static final String ATTENTIONSHOPINFO = URLS[1]
			+ "/EStore-app-boss/app/store/getAttentionByuserId?";

	/********************************************************************************************
	 * 获取新消息提醒接口
	 ***********************************************************************************/
	public static final String NEWSTISHI_WARM = URLS[1]
			+ "/E2306_service/app/selectMessageIsRead?";
	// 婚检支付接口
	public static final String HUNJIANYUNJIANPAY = URLS[1]
			+ "SymeVia_service/preInterface/preReportPay?";

	// 99健康云验证接口
	public static final String MESSAGE_SEND = URLS[1]
			+ "/E2306_service/app/payment?";

	/**
	 * Sends a verification code to the app/verifyCode endpoint under the E2306_service segment,
	 * following MESSAGE_SEND, which targets app/payment in the same service. It is a different
	 * endpoint from VERSION_VERIFYCODE, which goes through the account controller under
	 * SymeVia_service. The three clinic fields after it, unlike most constants here, end without a
	 * "?". A caller that appends parameters to them directly would have to supply that separator
	 * itself.
	 */
	public static final String MESSAGE_YANZHENG = URLS[1]
			+ "/E2306_service/app/verifyCode?";

	/**
	 * 义诊活动(诊所主页)接口
	 */
	public static final String CLINIC_GET = URLS[1]
			+ "/E2306_service/app/clinic/getActivity";
	/**
	 * 预约义诊接口
	 */
	public static final String CLINIC_MAKEAPPOINT = URLS[1]
			+ "/E2306_service/app/clinic/joinActivity";
	/**
	 * 义诊预约记录接口
	 */
	public static final String CLINIC_RECORD = URLS[1]
			+ "/E2306_service/app/clinic/getActivityRecord";

}
